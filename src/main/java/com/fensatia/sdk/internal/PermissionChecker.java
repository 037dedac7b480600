/*
 * Checks Android permissions held by the calling process or this app. enforcePermissions gathers
 * every denied permission into one SecurityException message, while hasPermissions stops at the
 * first denied one.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Internal to the SDK.
 */
public final class PermissionChecker {

    public static void enforcePermissions(Context context, java.lang.String... permissions) {
        StringBuilder sb = new StringBuilder("Required permssion(s) not granted: ");
        boolean fail = false;
        for (java.lang.String perm : permissions) {
            if (context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_DENIED) {
                sb.append(perm).append(" ");
                fail = true;
            }
        }
        if (fail) {
            throw new SecurityException(sb.toString());
        }
    }

    /**
     * With no permissions passed, the loop never runs, so this returns true, just as
     * enforcePermissions throws nothing.
     */
    public static boolean hasPermissions(Context context, java.lang.String... permissions) {
        for (java.lang.String perm : permissions) {
            if (context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
