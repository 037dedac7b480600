/*
 * Keeps an app ID and client key in a private SharedPreferences file named by the mcp_app_prefs
 * string resource. getAppID and getClientKey fall back to the app_id and client_key resources when
 * nothing has been saved.
 */
package com.valridor.networking;

import android.content.Context;
import android.content.SharedPreferences;

import com.valridor.R;

public class MCPSharedPreferences {

    private static String KEY_APP_ID = "appId";
    /**
     * The client key is stored under "clientKey", and getKeyValueFromPrefs needs that literal key
     * to read it.
     */
    private static String KEY_CLIENT_ID = "clientKey";

    public static void saveSettingsDataToPrefs(Context context, String appID, String clientKey) {
        SharedPreferences appPrefs = context.getSharedPreferences(
                context.getString(R.string.mcp_app_prefs), Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = appPrefs.edit();
        prefsEditor.putString(KEY_APP_ID, appID);
        prefsEditor.putString(KEY_CLIENT_ID, clientKey);
        // apply writes to disk in the background; readers in the same process see the new values
        // at once.
        prefsEditor.apply();
    }
    public static String getKeyValueFromPrefs(Context context, String key) {
        SharedPreferences appPrefs = context.getSharedPreferences(
                context.getString(R.string.mcp_app_prefs), Context.MODE_PRIVATE);
        // A missing key yields "", not the resource defaults used by the two getters below.
        return appPrefs.getString(key, "");
    }
    public static String getAppID(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(
                context.getString(R.string.mcp_app_prefs), Context.MODE_PRIVATE);
        return appPrefs.getString(KEY_APP_ID, context.getString(R.string.app_id));
    }
    public static String getClientKey(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(
                context.getString(R.string.mcp_app_prefs), Context.MODE_PRIVATE);
        return appPrefs.getString(KEY_CLIENT_ID, context.getString(R.string.client_key));
    }

}
