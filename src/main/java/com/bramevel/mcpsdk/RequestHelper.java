/*
 * Sends form-encoded requests to the SDK server and builds or parses the payloads those requests
 * carry. sendRequest opens a connection through the FullStory wrapper and passes the certificate
 * hash set to SslConfigurator for HTTPS. It then adds headers taken from SessionManager and
 * MCPSDKManager, writes the body and reads the reply as one string. buildQueryString turns
 * ResponseDetails into that form body. parseAuthRequest reads an authentication reply into an
 * OtpSession whose transaction id is that same body.
 */
package com.bramevel.mcpsdk;

import android.text.TextUtils;

import com.fullstory.FS;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.model.OtpChallenge;
import com.bramevel.mcpsdk.model.OtpSession;
import com.bramevel.mcpsdk.request.ResponseDetails;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.SslConfigurator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHelper {

	/**
	 * Returns the reply body on success, or null when URL setup, SSL setup, writing or connecting
	 * throws one of the caught exceptions; other runtime exceptions propagate.
	 */
	public static String sendRequest(final String webServiceUrl, final String postParameters, final Set<String> certificatesHash,
									 final String jSessionId, final String requestMethod){
		String result="";
		try			{
			URL urlObj = new URL(webServiceUrl);
			URLConnection urlConnection = FS.urlconnection_wrapInstance(urlObj.openConnection());

			// The method is set on the cast type because plain URLConnection has no
			// setRequestMethod.
			if(urlConnection instanceof HttpsURLConnection){
				((HttpsURLConnection) urlConnection).setRequestMethod(requestMethod);
			}else if(urlConnection instanceof HttpURLConnection){
				((HttpURLConnection) urlConnection).setRequestMethod(requestMethod);
			}

			// SSL setup has to happen before the connection is opened; plain HTTP URLs skip it.
			if(urlConnection instanceof HttpsURLConnection) {
				SslConfigurator.configureSsl(certificatesHash, (HttpsURLConnection) urlConnection);
			}
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			urlConnection.setRequestProperty("Accept", "*/*");
			// The label is the redirect payload MCPSDKManager fetched during init.
			urlConnection.setRequestProperty("sdkRedirectEnvironment", SessionManager.getInstance().getLabel());
			urlConnection.setRequestProperty("sdkAppId",
					Methods.getAppId(MCPSDKManager.getInstance().getAppId()));
			// The session cookie is added only when a non-empty session id is passed.
			if (!Methods.isNullOrEmpty(jSessionId))
				urlConnection.addRequestProperty("Cookie","JSESSIONID="+jSessionId);
			// Output must be enabled before getOutputStream; opening that stream already connects,
			// so the later connect call adds nothing.
			urlConnection.setDoOutput(true);
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), StandardCharsets.UTF_8));
			out.write(postParameters);
			out.flush();
			out.close();
			Methods.logDebugMessage("BaseAsyncTask request:",urlObj.toString());
			Methods.logDebugMessage("BaseAsyncTask params:",postParameters);
			urlConnection.connect();
			if(urlConnection instanceof HttpsURLConnection) {
				result = readStream(urlConnection.getInputStream());
			}else {
				result = readStream(urlConnection.getInputStream());
			}
			Methods.logDebugMessage("BaseAsyncTask response:",result);
		} catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
			Methods.logMessage("Error", e);
			result=null;
		}
		return result;
	}

	/**
	 * readLine drops line breaks, so a reply "a\nb" comes back as "ab"; an IOException mid-read is
	 * logged and the text read so far is returned.
	 */
	private static String readStream(final InputStream in) {
		final StringBuilder builder = new StringBuilder();
		String line = "";
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			while((line = reader.readLine()) != null)
				builder.append(line);
		} catch(final IOException e) {
			Methods.logMessage("Exception: ", e);
		}
		return builder.toString();
	}

	/**
	 * Ten fixed pairs each end with "&", and every extra adds its own leading "&", so one extra
	 * yields "<deviceId pair>&&<extra pair>" and no extras leave a trailing "&". getCode() feeds
	 * both IMEI and deviceId.
	 */
	public static String buildQueryString(final ResponseDetails finalResponseDetails) {
		final StringBuilder builder = new StringBuilder();
		builder.append(Methods.encodedString("IMEI", finalResponseDetails.getCode())).append("&");
		builder.append(Methods.encodedString("mobileOSVersion", finalResponseDetails.getTitle())).append("&");
		builder.append(Methods.encodedString("request_locale", finalResponseDetails.getCategory())).append("&");
		builder.append(Methods.encodedString("mobileApplicationId",Methods.getAppId(MCPSDKManager.getInstance().getAppId()))).append("&");
		builder.append(Methods.encodedString("mobileApplicationVersion", MCPSDKManager.getInstance().getAppVersion())).append("&");
		builder.append(Methods.encodedString("mobileVendor", finalResponseDetails.getAlias())).append("&");
		builder.append(Methods.encodedString("sdKVersion", MCPSDKManager.getInstance().getSDKVersion())).append("&");
		builder.append(Methods.encodedString("deviceModel", finalResponseDetails.getSubtitle())).append("&");
		builder.append(Methods.encodedString("devicePlateform", finalResponseDetails.getPattern())).append("&");
		builder.append(Methods.encodedString("deviceId", finalResponseDetails.getCode())).append("&");
		if (finalResponseDetails.getExtras() != null) {
			for (final Map.Entry<String, String> e : finalResponseDetails.getExtras().entrySet()) {
				// Extras with an empty key or value are left out.
				if (!TextUtils.isEmpty(e.getKey())) {
					if (!TextUtils.isEmpty(e.getValue())) {
						builder.append("&").append(Methods.encodedString(e.getKey(), e.getValue()));
					}
				}
			}
		}
		return builder.toString();
	}

	/**
	 * A null result gives null. If the addAuthVerificationFields object, its
	 * additionaAuthVerificationFields array, fieldDataType or any entry's fieldMinLength is
	 * missing, a JSONException is thrown, which also gives null.
	 */
	public static OtpSession parseAuthRequest(final JSONObject result, final ResponseDetails finalResponseDetails) {
		OtpSession session = null;
		JSONArray requirdFieldJson;
		if (result != null) {
			try {
				session = new OtpSession();
				if (result.has("externalId"))
					session.setExternalId(result.getString("externalId"));
				session.setClientId(finalResponseDetails.getName());
				// The transaction id holds the full form body built from the same details.
				session.setTransactionId(RequestHelper.buildQueryString(finalResponseDetails));
				session.setJSessionId(finalResponseDetails.getRemark());
				final OtpChallenge otpChallenge = new OtpChallenge();
				JSONObject fieldJson = result.getJSONObject("addAuthVerificationFields");
				requirdFieldJson = fieldJson.getJSONArray("additionaAuthVerificationFields");
				otpChallenge.setVerificationOpt(fieldJson.getString("fieldDataType"));
				// Missing masked contact fields become empty strings rather than null.
				if (fieldJson.has("maskedEmail"))
					otpChallenge.setMaskedEmail(fieldJson.getString("maskedEmail"));
				else
					otpChallenge.setMaskedEmail("");
				if (fieldJson.has("maskedMobileNo"))
					otpChallenge.setMaskedPhone(fieldJson.getString("maskedMobileNo"));
				else
					otpChallenge.setMaskedPhone("");
				final List<OtpChallenge.OtpLengthItem> aList = new ArrayList<>();
				// One OtpLengthItem per array entry, in array order, each holding that entry's
				// fieldMinLength as a string.
				for (int i = 0; i < requirdFieldJson.length(); i++) {
					final JSONObject authJson = requirdFieldJson.getJSONObject(i);
					final OtpChallenge.OtpLengthItem otpLengthItem = new OtpChallenge.OtpLengthItem();
					otpLengthItem.setValue(authJson.getString("fieldMinLength"));
					aList.add(otpLengthItem);
				}
				otpChallenge.setOtpLengths(aList);
				session.setChallenge(otpChallenge);
			} catch (final JSONException e) {
				Methods.logMessage("Error", e);
				session = null;
			}
		}
		return session;
	}
}
