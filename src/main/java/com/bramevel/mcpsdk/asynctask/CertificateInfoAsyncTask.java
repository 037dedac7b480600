/*
 * Posts a certificate-info request built from a CertificateInfoRequest to the URL it carries and
 * turns the JSON envelope into a CertificateInfoResponse. A null body from sendPostRequest gives
 * code "NE", an unparseable body gives the server-parse error set by Methods, and only a "00" code
 * fills the payload with the "data" string. BaseAsyncTask.onPostExecute then delivers the result
 * to the callback.
 */
package com.bramevel.mcpsdk.asynctask;

import android.text.TextUtils;

import com.bramevel.mcpsdk.certificate.model.CertificateInfo;
import com.bramevel.mcpsdk.certificate.request.CertificateInfoRequest;
import com.bramevel.mcpsdk.certificatedownload.response.CertificateInfoResponse;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.utils.Methods;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateInfoAsyncTask<T extends MCPSDKBaseResponse<CertificateInfo>> extends BaseAsyncTask<CertificateInfoResponse> {

    public CertificateInfoAsyncTask(AsyncTaskCallback callback) {
        super(callback);
    }

    @Override
    protected CertificateInfoResponse doInBackground(BaseInfo... params) {
        // Only the first argument is read; execute must be given a CertificateInfoRequest or this
        // cast throws.
        final CertificateInfoRequest request = (CertificateInfoRequest) params[0];

        final String responseData = sendPostRequest(request.getRequestUrl(), buildRequestParams(request));

        final CertificateInfoResponse responseType = new CertificateInfoResponse();
        try {
            if (responseData != null) {
                // A missing "responseObject", "responseCode" or "responseDescription" throws
                // JSONException and is reported as a parse error below.
                final JSONObject responseObject = (new JSONObject(responseData)).getJSONObject("responseObject");
                responseType.setResponseCode(responseObject.getString("responseCode"));
                responseType.setResponseDescription(responseObject.getString("responseDescription"));
                // Codes other than "00" keep the server's code and description with no payload.
                if (isSuccessCode(responseType.getResponseCode())) {
                    JSONObject payLoad = responseObject.getJSONObject("responsePayload");
                    responseType.setResponsePayload(parseCertificateInfo(payLoad));
                }
            } else {
                responseType.setResponseCode("NE");
                responseType.setResponseDescription("Unable to Connect to Server");
            }
        } catch (JSONException jsone) {
            Methods.setServerParseErrorResponse(responseType);
            Methods.logMessage("Error", jsone);
        }

        return responseType;
    }

    /**
     * Fixed fields come first, joined by "&", then each extra entry whose key and value are both
     * non-empty. Extras are added under their own key, unlike the task-info requests, which prefix
     * them with "sDKRequestObject.requestParams.".
     */
    private String buildRequestParams(final CertificateInfoRequest request) {
        final StringBuilder builder = new StringBuilder();

        // setting request parameters
        builder.append(Methods.encodedString("IMEI", request.getImei())).append("&")
                .append(Methods.encodedString("mobileOSVersion", request.getMobileOsVersion())).append("&")
                .append(Methods.encodedString("request_locale", request.getRequestLocale())).append("&")
                .append(Methods.encodedString("mobileApplicationId", request.getMobileApplicationId())).append("&")
                .append(Methods.encodedString("sDKRequestObject.clientKey", request.getClientKey())).append("&")
                .append(Methods.encodedString("sDKRequestObject.versionNo", request.getVersionNo()));

        if (request.getRequestParams() != null) {
            for (Map.Entry<String, String> entry : request.getRequestParams().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.append("&").append(Methods.encodedString(entry.getKey(), entry.getValue()));
                }
            }
        }

        return builder.toString();
    }

    /**
     * getJSONObject never returns null, so the payload is non-null when reached from
     * doInBackground. Only "data" is read, through Methods.getJSONString.
     */
    private CertificateInfo parseCertificateInfo(final JSONObject payload) {
        if (payload != null) {
            final CertificateInfo result = new CertificateInfo();
            result.setData(Methods.getJSONString(payload, "data"));
            return result;
        }

        return null;
    }
}
