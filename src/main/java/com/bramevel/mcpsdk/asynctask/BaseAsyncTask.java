/*
 * Shared base for the SDK's background network calls. Each subclass builds a form-encoded body in
 * doInBackground, posts it through sendPostRequest or through its own helper using
 * getPinnedCertificates, and parses the JSON envelope into a response object. onPostExecute then
 * routes that object on the main thread. The pin set is built once per task in the constructor
 * from getSSLPins and is given to SslConfigurator for each HTTPS connection. onPostExecute first
 * stops any running OTP countdown held by the OTPHandler singleton, then sends OTP-session
 * payloads to OTPHandler when an OTP listener was given, and every other result to the callback.
 */
package com.bramevel.mcpsdk.asynctask;

import android.os.AsyncTask;
import android.util.Base64;

import com.fullstory.FS;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.OtpSession;
import com.bramevel.mcpsdk.otp.OTPHandler;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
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
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public abstract class BaseAsyncTask<ResponseType> extends AsyncTask<BaseInfo, Integer, ResponseType> {

    /**
     * Receives the parsed result in onPostExecute; it may be null, in which case only a debug line
     * is logged.
     */
    private transient final AsyncTaskCallback callback;
    /**
     * Set only by the two-argument constructor; while null, OTP payloads are not sent to
     * OTPHandler and reach the callback like any other result.
     */
    private transient MCPOTPListener otpListener;
    /**
     * Decoded pin strings, built once in the constructor, so every request made by this task uses
     * the same set.
     */
    private transient final Set<String> pinnedCerts;


    protected BaseAsyncTask(AsyncTaskCallback callback) {
        this.callback = callback;

        // pins are delivered Base64-encoded by the native library
        Set<String> pins = new HashSet<>();
        // getSSLPins returns an empty array when the property is unset, so the set then stays
        // empty.
        for (String pinString : getSSLPins()) {
            byte[] bytes = Base64.decode(pinString, Base64.DEFAULT);
            // new String(bytes) decodes with the platform default charset.
            String pin = new String(bytes);
            pins.add(pin);
        }

        this.pinnedCerts = pins;
    }

    /**
     * Same pin setup as the one-argument constructor; keep the two in step when changing how pins
     * are decoded.
     */
    protected BaseAsyncTask(AsyncTaskCallback callback, MCPOTPListener otpListener) {
        this.callback = callback;
        this.otpListener = otpListener;

        // pins are delivered Base64-encoded by the native library
        Set<String> pins = new HashSet<>();
        for (String pinString : getSSLPins()) {
            byte[] bytes = Base64.decode(pinString, Base64.DEFAULT);
            String pin = new String(bytes);
            pins.add(pin);
        }

        this.pinnedCerts = pins;
    }

    /**
     * Returns the whole response body as one string, or null when the URL is malformed, the
     * connection fails or SSL setup throws; callers turn null into the "NE" code. serviceName is
     * the full URL and parameter the already-encoded form body.
     */
    protected String sendPostRequest(String serviceName, String parameter) {
        URLConnection conn = null;
        try {
            URL url = new URL(serviceName);
            conn = url.openConnection();
            // The wrapped connection replaces the original, so the type checks and setup below
            // apply to the wrapper.
            conn = FS.urlconnection_wrapInstance(conn);
            // HttpsURLConnection extends HttpURLConnection, so either branch sets POST; other
            // connection types keep their default method.
            if( conn instanceof HttpsURLConnection){
                ((HttpsURLConnection) conn).setRequestMethod("POST");
            }else if(conn instanceof HttpURLConnection){
                ((HttpURLConnection) conn).setRequestMethod("POST");
            }
            if (conn instanceof HttpsURLConnection) {
                // Pinning is applied only to HTTPS connections; plain HTTP is sent without it.
                SslConfigurator.configureSsl(pinnedCerts, (HttpsURLConnection) conn);
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Accept", "*/*");
            // Both header values come from singletons, so SessionManager and MCPSDKManager must be
            // set up before any request runs.
            conn.setRequestProperty("sdkRedirectEnvironment", SessionManager.getInstance().getLabel());
            conn.setRequestProperty("sdkAppId", Methods.getAppId(MCPSDKManager.getInstance().getAppId()));
            // Enables a request body; it has to be set before getOutputStream is called.
            conn.setDoOutput(true);

            BufferedWriter writer;
            // Opening the output stream connects implicitly, so every header and SSL setting above
            // must already be in place.
            writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8));
            writer.write(parameter);
            writer.flush();
            writer.close();

            Methods.logDebugMessage("BaseAsyncTask request:", url.toString());
            // the body carries client keys and device ids, so only its size is logged
            Methods.logDebugMessage("BaseAsyncTask params:", String.valueOf(parameter.length()));
            // The connection is already open from getOutputStream, so this call changes nothing.
            conn.connect();
            // For HTTP error statuses getInputStream throws IOException, so such replies end in
            // the catch and return null rather than an error body.
            return readStream(conn.getInputStream());
        } catch (IOException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            Methods.logMessage("Error", e);
        } finally {
            // Releases the connection after the body is read, and also when any step above failed.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return null;
    }

    /**
     * Only the exact text "00" counts as success; a null code gives false instead of throwing.
     */
    protected boolean isSuccessCode(String responseCode) {
        return "00".equals(responseCode);
    }

    /**
     * Line breaks are dropped as lines are joined; on a read error it returns what was read so
     * far, which can be an empty string rather than null.
     */
    private String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader rd = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            Methods.logMessage("Exception: ", e);
        }
        return sb.toString();
    }

    /**
     * Lets subclasses that send through RequestHelper use the same pins as sendPostRequest.
     */
    protected Set<String> getPinnedCertificates() {
        return pinnedCerts;
    }

    @Override
    protected void onPostExecute(ResponseType result) {
        super.onPostExecute(result);
        // Every subclass here returns a non-null MCPSDKBaseResponse subtype, which this cast and
        // the getResponsePayload call below rely on.
        MCPSDKBaseResponse responseType = (MCPSDKBaseResponse) result;
        // Any pending OTP countdown is cancelled as soon as a response arrives, and the timer and
        // controller references are cleared so a later OTP flow starts afresh.
        if (OTPHandler.getInstance().countDownTimer != null) {
            OTPHandler.getInstance().countDownTimer.cancel();
            OTPHandler.getInstance().otpController = null;
            OTPHandler.getInstance().countDownTimer = null;
            System.gc();
        }
        // OTP routing needs both a listener and an OtpSession payload; an OtpSession from a task
        // built without a listener goes to the callback instead.
        if (this.otpListener != null && responseType.getResponsePayload() instanceof OtpSession) {
            OtpSession otpSession = ((OtpSession) responseType.getResponsePayload());
            // The callback is passed along so OTPHandler can report to it after the OTP step.
            OTPHandler.getInstance().onOtpHunted(otpSession, otpSession.getClientId(), otpSession.getTransactionId(), callback, this.otpListener);
        } else if (callback != null) {
            callback.onResponse(result);
        } else {
            Methods.logDebugMessage("BaseAsyncTask", "AsyncTask Callback is null");
        }
    }

    /**
     * The SSL pins, Base64-encoded, from the setting mcpsdk.sslPins (comma-separated; none by
     * default). The native library that held them is not in the tree.
     */
    public static String[] getSSLPins() {
        // The value is split on commas, so "a,b" yields two entries and an unset or empty property
        // yields none.
        String pins = System.getProperty("mcpsdk.sslPins", "");
        return pins.isEmpty() ? new String[0] : pins.split(",");
    }
}
