/*
 * Sends a POST through RequestHelper using this task's pinned certificates and maps the JSON
 * envelope into a PayloadResponse. A "00" code stores the raw responsePayload object, "ADAUH"
 * stores what RequestHelper.parseAuthRequest builds from it and the request details, and other
 * codes keep only the code and description. The task is built with an OTP listener, so
 * BaseAsyncTask.onPostExecute hands an OtpSession payload to OTPHandler instead of the callback.
 */
package com.bramevel.mcpsdk.asynctask;

import com.bramevel.mcpsdk.RequestHelper;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.PayloadResponse;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.request.ResponseDetails;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.utils.HttpMethod;
import com.bramevel.mcpsdk.utils.Methods;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadAsyncTask<T extends MCPSDKBaseResponse<T>> extends BaseAsyncTask<PayloadResponse> {

    public PayloadAsyncTask(AsyncTaskCallback callback, MCPOTPListener otpListener) {
        super(callback, otpListener);
    }


    @Override
    protected PayloadResponse doInBackground(BaseInfo... params) {
        // execute must pass a ResponseDetails first; its name and remark supply the first and
        // fourth sendRequest arguments.
        ResponseDetails details = (ResponseDetails) params[0];
        String responseData = null;


        // With a null or empty icon, RequestHelper.buildQueryString builds the second argument;
        // otherwise the icon string is passed in its place as given.
        if (Methods.isNullOrEmpty(details.getIcon())) {
            responseData = RequestHelper.sendRequest(details.getName(), RequestHelper.buildQueryString(details), getPinnedCertificates(), details.getRemark(), HttpMethod.POST.getValue());
        } else {
            responseData = RequestHelper.sendRequest(details.getName(), details.getIcon(), getPinnedCertificates(), details.getRemark(), HttpMethod.POST.getValue());
        }

        PayloadResponse responseType = new PayloadResponse();

        try {
            if (responseData != null) {
                JSONObject responseObject = (new JSONObject(responseData)).getJSONObject("responseObject");
                responseType.setResponseCode(responseObject.getString("responseCode"));
                responseType.setResponseDescription(responseObject.getString("responseDescription"));
                if (isSuccessCode(responseType.getResponseCode())) {
                    JSONObject payLoad = responseObject.getJSONObject("responsePayload");
                    responseType.setResponsePayload(payLoad);
                } else if (responseType.getResponseCode().equals("ADAUH")) {
                    JSONObject payLoad = responseObject.getJSONObject("responsePayload");
                    responseType.setResponsePayload(RequestHelper.parseAuthRequest(payLoad, details));
                }

            } else {
                // Same "NE" marker as the other tasks, used when sendRequest returns null.
                responseType.setResponseCode("NE");
                responseType.setResponseDescription("Unable to Connect to Server");
            }
        } catch (JSONException jsone) {
            Methods.setServerParseErrorResponse(responseType);
            Methods.logMessage("Error", jsone);
        }

        return responseType;
    }
}
