/*
 * Static helpers shared by the SDK's request flow. Each request URL is an action name appended to
 * a base: the client URL stored in SessionManager when one is set, otherwise the stored server
 * URL. fetchSDKUrlDetails caches the device id in the static deviceId, which getBaseRequestParams
 * later reads through fetchDeviceId(null). The task fetchers fill a request object with device,
 * app and SDK fields from MCPSDKManager and hand it to an async task that reports to the caller's
 * callback.
 */
package com.bramevel.mcpsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.fullstory.FS;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.R;
import com.bramevel.mcpsdk.asynctask.InitialDataAsyncTask;
import com.bramevel.mcpsdk.asynctask.TaskInfoAsyncTask;
import com.bramevel.mcpsdk.asynctask.TaskInfoMapAsyncTask;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.request.RequestInfo;
import com.bramevel.mcpsdk.request.ResponseDetails;
import com.bramevel.mcpsdk.request.SimpleInfo;
import com.bramevel.mcpsdk.response.InitialDataResponse;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.response.TaskInfoMapResponse;
import com.bramevel.mcpsdk.response.TaskInfoResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's helpers: request URLs (the app's URL from the app id, else the SDK's server URL), the
 * device fields every request carries, the task and init fetchers, storage, JSON and logging.
 */
public class Methods {
    private static final String TAG = "MCPSDK";
    /**
     * Action names that getActionUrl appends to the chosen base URL.
     */
    private static final String SDK_URL_DETAILS_ACTION = "fetchSDKUrlDetails.action";
    private static final String TASK_INFO_ACTION = "fetchSDKTaskInfo.action";
    private static final String TASK_LIST_ACTION = "fetchSDKTaskList.action";

    /** The device id read at init, sent as IMEI and deviceId. */
    private static String deviceId = "";

    /**
     * Whitespace-only counts as empty, so a blank client URL falls back to the server URL in
     * getActionUrl.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "key=value", both form-encoded; a null value is sent empty. */
    public static String encodedString(String key, String value) {
        try {
            // Space becomes plus and a null value becomes empty: encodedString("a b", null) gives
            // "a+b=".
            return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void logMessage(String message, Throwable throwable) {
        // The stack trace is appended as text, so the whole error goes out as one FS log line
        // under the SDK tag.
        FS.log_e(TAG, message + " " + Log.getStackTraceString(throwable));
    }

    public static void logDebugMessage(String tag, String message) {
        FS.log_d(TAG, tag + " " + message);
    }

    /** The app id proper: the part before the comma of "key,data". */
    public static String getAppId(String appId) {
        if (appId == null) {
            return "";
        }
        // split keeps the whole string when there is no comma: "abc" gives "abc" and "abc,xyz"
        // also gives "abc".
        return appId.split(",")[0];
    }

    /** The client URL the app id carried, or null. */
    public static String getURL(String appId) {
        // The value comes solely from SessionManager's clientAppUrl entry.
        return SessionManager.getInstance().getValue("clientAppUrl");
    }

    /** The action on the SDK's own server. */
    public static String getRequestUrl(String action) {
        return getReqURLApp(action, SessionManager.getInstance().getValue("serverUrlKey"));
    }

    public static String getReqURLApp(String action, String baseUrl) {
        if (baseUrl == null) {
            // With no base, the bare action name is returned.
            return action;
        }
        // Exactly one slash joins the parts: base "x" and base "x/" both give "x/act" for action
        // "act".
        return baseUrl.endsWith("/") ? baseUrl + action : baseUrl + "/" + action;
    }

    private static String getActionUrl(String action) {
        String appUrl = getURL(MCPSDKManager.getInstance().getAppId());
        // A blank client URL, not just a null one, routes the request to the SDK's server URL.
        return isNullOrEmpty(appUrl) ? getRequestUrl(action) : getReqURLApp(action, appUrl);
    }

    public static String fetchDeviceId(Context context) {
        if (context == null) {
            // With no context, the id cached by fetchSDKUrlDetails is returned, or the initial
            // empty value if that has not run.
            return deviceId;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so request fields never get null from here.
        return id == null ? "" : id;
    }

    private static SharedPreferences storage(Context context) {
        return context.getSharedPreferences(context.getString(R.string.mcp_app_prefs), Context.MODE_PRIVATE);
    }

    public static String readFromStorage(Context context, String key) {
        return storage(context).getString(key, null);
    }

    public static void writeToStorage(Context context, String key, String value) {
        // apply writes to disk asynchronously; a read right after sees the in-memory value.
        storage(context).edit().putString(key, value).apply();
    }

    /** The value, or null when the key is missing or null. */
    public static String getJSONString(JSONObject object, String key) {
        // isNull covers both a missing key and a JSON null, so both come back as Java null rather
        // than a string.
        return object.isNull(key) ? null : object.optString(key);
    }

    public static byte[] getJSONByteArray(JSONObject object, String key) throws JSONException {
        // Throws JSONException when the key is missing; text that is not valid Base64 makes decode
        // throw IllegalArgumentException.
        return Base64.decode(object.getString(key), Base64.DEFAULT);
    }

    public static boolean getJSONBoolean(JSONObject object, String key) throws JSONException {
        // A missing key gives false instead of throwing, but a present value that is neither a
        // boolean nor the text true or false still throws.
        return object.has(key) && object.getBoolean(key);
    }

    public static void returnErrorResponse(Context context, MCPSDKCallback callback, String code, String message) {
        // The error is logged even when no callback is given.
        logDebugMessage("Error " + code, message);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public static void setServerParseErrorResponse(MCPSDKBaseResponse response) {
        // These local codes sit in the same field as the server's codes, so a caller reads both
        // the same way.
        response.setResponseCode("SPE");
        response.setResponseDescription("Unable to read the server response");
    }

    public static void setRequestCreateErrorResponse(MCPSDKBaseResponse response) {
        response.setResponseCode("RCE");
        response.setResponseDescription("Unable to create the request");
    }

    /**
     * The device fields of a provisioning request; name is the action's full URL and remark the
     * session id.
     */
    public static ResponseDetails getBaseRequestParams(String action, String jSessionId, ConcurrentHashMap<String, String> extras) {
        ResponseDetails details = new ResponseDetails();
        // name carries the full action URL, resolved by the same client-or-server rule the
        // fetchers use.
        details.setName(getActionUrl(action));
        details.setRemark(jSessionId);
        details.setExtras(extras);
        // With a null context, the device id comes from the static cache set in
        // fetchSDKUrlDetails.
        details.setCode(fetchDeviceId(null));
        details.setTitle("android " + Build.VERSION.RELEASE);
        // Uses the device locale's language, whereas setDeviceFields uses the UI config's
        // localization option.
        details.setCategory(Locale.getDefault().getLanguage());
        details.setAlias(Build.MANUFACTURER);
        details.setSubtitle(Build.MODEL);
        details.setPattern("android");
        return details;
    }

    /** The cached form body with the given fields appended. */
    public static String addNewParamsToCachedRequest(String cachedRequest, ConcurrentHashMap<String, String> params) {
        // A null cached body starts empty, so the result then begins with "&".
        StringBuilder builder = new StringBuilder(cachedRequest == null ? "" : cachedRequest);
        // Each entry is appended as &key=value in map order: body "a=1" plus {b: "x y"} gives
        // "a=1&b=x+y". ConcurrentHashMap holds no null values.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append("&").append(encodedString(entry.getKey(), entry.getValue()));
        }
        return builder.toString();
    }

    private static void setDeviceFields(BaseInfo info, Context context, UIConfig uiConfig) {
        MCPSDKManager manager = MCPSDKManager.getInstance();
        // Reads ANDROID_ID afresh from the context instead of using the cache.
        info.setCode(fetchDeviceId(context));
        info.setTitle("android " + Build.VERSION.RELEASE);
        // Without a UI config the language is "en"; otherwise it is the enum constant's name.
        info.setCategory(uiConfig == null ? "en" : uiConfig.getLocalizationOption().name());
        // Only the part of the app id before any comma is sent.
        info.setStatus(getAppId(manager.getAppId()));
        info.setValue(manager.getAppVersion());
        info.setKey(manager.getSDKVersion());
        info.setMessage(manager.getClientKey());
        // The SDK version goes into both key and url.
        info.setUrl(manager.getSDKVersion());
    }

    /** Asks the server for the redirect environment sent with every later request. */
    public static void fetchSDKUrlDetails(Context context, AsyncTaskCallback<InitialDataResponse> callback) {
        // Caches the device id first, so later getBaseRequestParams calls, which pass no context,
        // send this same id.
        deviceId = fetchDeviceId(context);
        SimpleInfo info = new SimpleInfo();
        setDeviceFields(info, context, null);
        // This request carries its target URL in note, whereas the task requests use path.
        info.setNote(getActionUrl(SDK_URL_DETAILS_ACTION));
        new InitialDataAsyncTask<>(callback).execute(info);
    }

    public static void fetchTaskInfo(Context context, String taskId, Map<String, String> params, UIConfig uiConfig,
                                     AsyncTaskCallback<TaskInfoResponse> callback) {
        RequestInfo info = new RequestInfo();
        setDeviceFields(info, context, uiConfig);
        info.setPath(getActionUrl(TASK_INFO_ACTION));
        // The task id travels in token and the caller's params in headers.
        info.setToken(taskId);
        info.setHeaders(params);
        new TaskInfoAsyncTask<>(callback).execute(info);
    }

    public static void fetchTaskList(Context context, Map<String, String> params, UIConfig uiConfig,
                                     AsyncTaskCallback<TaskInfoMapResponse> callback) {
        RequestInfo info = new RequestInfo();
        setDeviceFields(info, context, uiConfig);
        info.setPath(getActionUrl(TASK_LIST_ACTION));
        info.setHeaders(params);
        // Same flow as fetchTaskInfo, but with no task id, fetching the whole task list.
        new TaskInfoMapAsyncTask(callback).execute(info);
    }

    /** Lower-case hex of the SHA-256 of the text. */
    public static String sha256(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so the digest does not depend on the device
            // charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints negative bytes unsigned (-1 gives "ff"), so
                // the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String trim(String value) {
        // Null and "" are returned as given; anything else is trimmed.
        return TextUtils.isEmpty(value) ? value : value.trim();
    }
}
