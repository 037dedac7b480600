package com.bramevel.mcpsdk.encutil;

/**
 * Static entry points only; the private constructor prevents instances. The native library that
 * held the server URL and the certificates is not in the tree: they come from settings
 * (mcpsdk.serverUrl, mcpsdk.clientCertificate, mcpsdk.clientPassword, mcpsdk.serverCertificates),
 * empty by default. The other natives are called nowhere and are not loaded.
 */
public final class SDKAUtil {

    private SDKAUtil() {
    }

    public static native int checkSignature(Object context);

    /** The client certificate, a Base64 PKCS12. */
    public static String cc(Object context) {
        return System.getProperty("mcpsdk.clientCertificate", "");
    }

    public static String cp(Object context) {
        return System.getProperty("mcpsdk.clientPassword", "");
    }

    public static String su(Object context) {
        return System.getProperty("mcpsdk.serverUrl", "");
    }

    public static native String encode(Object context, String message);

    public static native String decode(Object context, String message);

    /** The server certificates, comma-separated; null when there are none. */
    public static String[] getServerCertificates(Object context) {
        String certificates = System.getProperty("mcpsdk.serverCertificates", "");
        return certificates.isEmpty() ? null : certificates.split(",");
    }
}
