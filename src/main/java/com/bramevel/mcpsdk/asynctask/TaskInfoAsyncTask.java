/*
 * Fetches one task description. It posts device, app, SDK and task details plus optional request
 * parameters, and on a "00" response parses the payload into a TaskInfo with page fields,
 * redirects and an optional string map of request parameters. Failures are split three ways, each
 * set through Methods: a null body gives "NE", an unreadable envelope gives the server-parse
 * error, and a good envelope with a bad payload gives the request-create error. The result then
 * reaches the callback through BaseAsyncTask.
 */
package com.bramevel.mcpsdk.asynctask;

import android.text.TextUtils;

import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.TaskInfo;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.request.RequestInfo;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.response.TaskInfoResponse;
import com.bramevel.mcpsdk.utils.Methods;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoAsyncTask<T extends MCPSDKBaseResponse<TaskInfo>> extends BaseAsyncTask<TaskInfoResponse> {

    public TaskInfoAsyncTask(AsyncTaskCallback callback) {
        super(callback);
    }

    @Override
    protected TaskInfoResponse doInBackground(BaseInfo... params) {
        // execute must pass a RequestInfo first; its path is the full request URL.
        final RequestInfo requestInfo = (RequestInfo) params[0];

        String responseData = sendPostRequest(requestInfo.getPath(), buildRequestParams(requestInfo));

        TaskInfoResponse responseType = new TaskInfoResponse();
        try {
            if (responseData != null) {
                JSONObject responseObject = (new JSONObject(responseData)).getJSONObject("responseObject");
                responseType.setResponseCode(responseObject.getString("responseCode"));
                responseType.setResponseDescription(responseObject.getString("responseDescription"));
                if (isSuccessCode(responseType.getResponseCode())) {
                    // This inner catch makes a malformed payload report the request-create error
                    // rather than the server-parse error used for a broken envelope.
                    try {
                        JSONObject payLoad = responseObject.getJSONObject("responsePayload");
                        responseType.setResponsePayload(parseTaskInfo(payLoad));
                    } catch (JSONException jsone) {
                        Methods.setRequestCreateErrorResponse(responseType);
                        Methods.logMessage("Error", jsone);
                    }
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
     * Extra parameters are nested under "sDKRequestObject.requestParams.", and entries with an
     * empty key or value are skipped. For example, an entry ("lang","en") is sent as that prefix
     * followed by the encoded pair.
     */
    private String buildRequestParams(final RequestInfo requestInfo) {
        final StringBuilder builder = new StringBuilder();

        // setting request parameters
        builder.append(Methods.encodedString("IMEI", requestInfo.getImei())).append("&")
                .append(Methods.encodedString("mobileOSVersion", requestInfo.getMobileOsVersion())).append("&")
                .append(Methods.encodedString("request_locale", requestInfo.getRequestLocale())).append("&")
                .append(Methods.encodedString("mobileApplicationId", requestInfo.getMobileApplicationId())).append("&")
                .append(Methods.encodedString("mobileApplicationVersion", requestInfo.getMobileApplicationVersion())).append("&")
                .append(Methods.encodedString("sdKVersion", requestInfo.getSdkVersion())).append("&")
                .append(Methods.encodedString("sDKRequestObject.clientKey", requestInfo.getClientKey())).append("&")
                .append(Methods.encodedString("sDKRequestObject.taskId", requestInfo.getTaskId())).append("&")
                .append(Methods.encodedString("sDKRequestObject.versionNo", requestInfo.getVersionNo()));

        if (requestInfo.getRequestParams() != null) {
            for (Map.Entry<String, String> entry : requestInfo.getRequestParams().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.append("&sDKRequestObject.requestParams.").append(Methods.encodedString(entry.getKey(), entry.getValue()));
                }
            }
        }

        return builder.toString();
    }

    /**
     * Every listed field must be present, because getStringOrNull throws on a missing key and the
     * exception reaches the inner catch in doInBackground. Only "requestParameters" is optional.
     */
    private TaskInfo parseTaskInfo(final JSONObject payload) throws JSONException {
        TaskInfo taskInfo = null;
        if (payload != null) {
            taskInfo = new TaskInfo();
            taskInfo.setCancelRedirect(getStringOrNull(payload, "cancelRedirect"));
            taskInfo.setFailureRedirect(getStringOrNull(payload, "failureRedirect"));
            taskInfo.setHtml(getStringOrNull(payload, "html"));
            taskInfo.setPageTitle(getStringOrNull(payload, "pageTitle"));
            taskInfo.setSuccessRedirect(getStringOrNull(payload, "successRedirect"));
            taskInfo.setUrl(getStringOrNull(payload, "url"));
            taskInfo.setUrlTarget(getStringOrNull(payload, "urlTarget"));

            // The has check keeps the optional map from throwing. Values are read with getString,
            // so numbers and booleans arrive as text.
            if (payload.has("requestParameters")) {
                JSONObject requestParams = payload.getJSONObject("requestParameters");

                // ConcurrentHashMap rejects null keys and values; keys from the iterator and
                // values from getString are never null, so these puts do not fail.
                final Map<String, String> requestMap = new ConcurrentHashMap<>();
                final Iterator<String> keys = requestParams.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    requestMap.put(key, requestParams.getString(key));
                }

                taskInfo.setRequestParameters(requestMap);
            }
        }

        return taskInfo;
    }

    /**
     * A missing key throws, and a JSON null or the text "null" in any case becomes null.
     */
    private String getStringOrNull(final JSONObject object, final String variable) throws JSONException {
        String value = null;
        if (object.getString(variable) != null && !object.getString(variable).equalsIgnoreCase("null")) {
            value = object.getString(variable);
        }

        return value;
    }
}
