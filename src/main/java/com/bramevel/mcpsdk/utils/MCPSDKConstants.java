package com.bramevel.mcpsdk.utils;

public final class MCPSDKConstants {

    private MCPSDKConstants() {
    }

    public static final class Config {
        /** Whether init downloads the certificates in SSL mode "2"; the setting mcpsdk.certificateDownload. */
        public static boolean CERTIFICATE_VALIABLE = Boolean.getBoolean("mcpsdk.certificateDownload");

        private Config() {
        }
    }
}
