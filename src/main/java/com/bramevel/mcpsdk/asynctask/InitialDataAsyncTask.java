/*
 * Fetches the redirect environment label. It posts device, app and SDK details to the URL held in
 * the SimpleInfo note, and on a "00" response returns the "sdkRedirectEnvironment" string as the
 * payload of an InitialDataResponse. A null body becomes code "NE" and unparseable JSON becomes
 * the server-parse error, as in the other tasks.
 */
package com.bramevel.mcpsdk.asynctask;

import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.request.SimpleInfo;
import com.bramevel.mcpsdk.response.InitialDataResponse;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.utils.Methods;

import org.json.JSONException;
import org.json.JSONObject;

public class InitialDataAsyncTask<T extends MCPSDKBaseResponse<String>> extends BaseAsyncTask<InitialDataResponse> {

    public InitialDataAsyncTask(AsyncTaskCallback callback) {
        super(callback);
    }

    @Override
    protected InitialDataResponse doInBackground(BaseInfo... params) {
        // execute must receive a SimpleInfo first; its note is used as the request URL.
        SimpleInfo info = (SimpleInfo) params[0];
        final String responseData = this.sendPostRequest(info.getNote(), this.buildRequestParams(info));


        InitialDataResponse responseType = new InitialDataResponse();
        try {
            if (responseData == null) {
                responseType.setResponseCode("NE");
                responseType.setResponseDescription("Unable to Connect to Server");
            } else {
                JSONObject responseObject = (new JSONObject(responseData)).getJSONObject("responseObject");
                responseType.setResponseCode(responseObject.getString("responseCode"));
                responseType.setResponseDescription(responseObject.getString("responseDescription"));
                // The payload is set only on "00"; other codes carry just the code and
                // description.
                if (this.isSuccessCode(responseType.getResponseCode())) {
                    JSONObject payLoad = responseObject.getJSONObject("responsePayload");
                    responseType.setResponsePayload(this.getRedirectEnvironment(payLoad));
                }
            }
        } catch (JSONException jsone) {
            Methods.setServerParseErrorResponse(responseType);
            Methods.logMessage("Error", jsone);
        }

        return responseType;
    }

    /**
     * Unlike the certificate request, this one adds mobileApplicationVersion and sdKVersion, and
     * it takes no extra parameters.
     */
    private String buildRequestParams(final SimpleInfo info) {
        final StringBuilder builder = new StringBuilder();

        // setting request parameters
        builder.append(Methods.encodedString("IMEI", info.getImei())).append("&")
                .append(Methods.encodedString("mobileOSVersion", info.getMobileOsVersion())).append("&")
                .append(Methods.encodedString("request_locale", info.getRequestLocale())).append("&")
                .append(Methods.encodedString("mobileApplicationId", info.getMobileApplicationId())).append("&")
                .append(Methods.encodedString("mobileApplicationVersion", info.getMobileApplicationVersion())).append("&")
                .append(Methods.encodedString("sdKVersion", info.getSdkVersion())).append("&")
                .append(Methods.encodedString("sDKRequestObject.clientKey", info.getClientKey())).append("&")
                .append(Methods.encodedString("sDKRequestObject.versionNo", info.getVersionNo()));

        return builder.toString();
    }

    /**
     * A missing key throws JSONException, which doInBackground reports as a parse error. A value
     * of "null" in any letter case reaches the assert, which only acts when assertions are
     * enabled; otherwise null is returned as the payload.
     */
    private String getRedirectEnvironment(final JSONObject payload) throws JSONException {
        if (payload != null) {
            final String redir = getStringOrNull(payload, "sdkRedirectEnvironment");
            assert redir != null;
            return redir;
        }

        return null;
    }


    /**
     * getString throws on a missing key and turns a JSON null into the text "null", so a null or
     * "NULL" value maps to null while any other value is returned as text.
     */
    private String getStringOrNull(final JSONObject object, final String variable) throws JSONException {
        String value = null;
        if (object.getString(variable) != null && !object.getString(variable).equalsIgnoreCase("null")) {
            value = object.getString(variable);
        }

        return value;
    }
}
