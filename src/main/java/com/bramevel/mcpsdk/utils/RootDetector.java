package com.bramevel.mcpsdk.utils;

import java.io.File;

/**
 * Tells whether the device is rooted: an su binary on one of the usual paths.
 */
public final class RootDetector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
    private static RootDetector instance;

    private RootDetector() {
    }

    public static RootDetector getInstance() {
        if (instance == null) {
            instance = new RootDetector();
        }
        return instance;
    }

    public boolean isDeviceRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
