/*
 * Fetches several task descriptions at once. The request is built like TaskInfoAsyncTask's, and a
 * "00" payload is read as an object whose every key maps to a TaskInfo; these are collected into a
 * map set as the payload of a TaskInfoMapResponse. Entries that fail to parse are left out of the
 * map and mark the response with the request-create error, but the other entries are still kept. A
 * null or empty body gives "NE", and a broken envelope gives the server-parse error.
 */
package com.bramevel.mcpsdk.asynctask;

import android.text.TextUtils;

import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.TaskInfo;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.request.RequestInfo;
import com.bramevel.mcpsdk.response.TaskInfoMapResponse;
import com.bramevel.mcpsdk.utils.Methods;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoMapAsyncTask extends BaseAsyncTask<TaskInfoMapResponse> {

    public TaskInfoMapAsyncTask(AsyncTaskCallback callback) {
        super(callback);
    }

    @Override
    protected TaskInfoMapResponse doInBackground(BaseInfo... params) {
        final RequestInfo requestInfo = (RequestInfo) params[0];

        final String responseData = sendPostRequest(requestInfo.getPath(), buildRequestParams(requestInfo));


        TaskInfoMapResponse responseType = new TaskInfoMapResponse();
        try {
            // Unlike the other tasks, an empty body also counts as no connection, so the empty
            // string readStream returns for an empty reply never reaches the JSON parser.
            if (!Methods.isNullOrEmpty(responseData)) {
                JSONObject responseObject = (new JSONObject(responseData)).getJSONObject("responseObject");
                responseType.setResponseCode(responseObject.getString("responseCode"));
                responseType.setResponseDescription(responseObject.getString("responseDescription"));
                if (isSuccessCode(responseType.getResponseCode())) {
                    JSONObject payload = responseObject.getJSONObject("responsePayload");
                    // The map is created before the loop, so success always yields a non-null map,
                    // which is empty when the payload has no keys.
                    Map<String, TaskInfo> overallMap = new ConcurrentHashMap<>();
                    Iterator<String> keys = payload.keys();
                    while (keys.hasNext()) {
                        // The try wraps each entry separately. For a payload of {"a":{...},"b":5},
                        // entry "a" stays in the map and "b" is skipped because it is not an
                        // object; the error marker is set and the loop goes on.
                        try {
                            String key = keys.next();
                            TaskInfo info = parseTaskInfo(payload.getJSONObject(key));
                            overallMap.put(key, info);
                        } catch (JSONException ex) {
                            Methods.logMessage("Error", ex);
                            // Set after the server's code was filled in; the partial map is still
                            // attached when the loop ends.
                            Methods.setRequestCreateErrorResponse(responseType);
                        }
                    }
                    responseType.setResponsePayload(overallMap);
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
     * Sends the same fields as TaskInfoAsyncTask's request, but mobileApplicationVersion and
     * sdKVersion come before request_locale. Extras are nested under the same prefix.
     */
    private String buildRequestParams(final RequestInfo requestInfo) {
        final StringBuilder builder = new StringBuilder();

        // setting request parameters
        builder.append(Methods.encodedString("IMEI", requestInfo.getImei())).append("&")
                .append(Methods.encodedString("mobileOSVersion", requestInfo.getMobileOsVersion())).append("&")
                .append(Methods.encodedString("mobileApplicationVersion", requestInfo.getMobileApplicationVersion())).append("&")
                .append(Methods.encodedString("sdKVersion", requestInfo.getSdkVersion())).append("&")
                .append(Methods.encodedString("request_locale", requestInfo.getRequestLocale())).append("&")
                .append(Methods.encodedString("mobileApplicationId", requestInfo.getMobileApplicationId())).append("&")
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
     * Returns an empty TaskInfo, never null, for a null payload. A missing required field throws
     * to the per-entry catch in doInBackground.
     */
    private TaskInfo parseTaskInfo(final JSONObject payload) throws JSONException {
        TaskInfo taskInfo = new TaskInfo();
        if (payload != null) {

            taskInfo.setCancelRedirect(getStringOrNull(payload, "cancelRedirect"));
            taskInfo.setFailureRedirect(getStringOrNull(payload, "failureRedirect"));
            taskInfo.setHtml(getStringOrNull(payload, "html"));
            taskInfo.setPageTitle(getStringOrNull(payload, "pageTitle"));
            taskInfo.setSuccessRedirect(getStringOrNull(payload, "successRedirect"));
            taskInfo.setUrl(getStringOrNull(payload, "url"));
            taskInfo.setUrlTarget(getStringOrNull(payload, "urlTarget"));

            // "requestParameters" is optional; when present, its values are copied as text.
            if (payload.has("requestParameters")) {
                JSONObject requestParams = payload.getJSONObject("requestParameters");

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

    private String getStringOrNull(final JSONObject object, final String variable) throws JSONException {
        String value = null;
        // getString throws on a missing key rather than returning null, so this check gives the
        // same results as the helpers in the other tasks.
        if (!"null".equalsIgnoreCase(object.getString(variable))) {
            value = object.getString(variable);
        }

        return value;
    }

}
