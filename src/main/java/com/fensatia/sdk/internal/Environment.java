package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The app's id, version and the device's id, read from a context. Each gives null when the context
 * is null (getInfo() before init()) or the value cannot be read.
 */
public final class Environment {

    private Environment() {
    }

    public static java.lang.String getAppId(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static java.lang.String getVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static java.lang.String getDeviceId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
