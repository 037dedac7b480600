package com.bramevel.mcpsdk.encutil;

/**
 * Static native entry points only; the private constructor prevents instances.
 */
public final class SDKAUtil {

    static {
        // Runs once, on first use of the class; a missing library raises UnsatisfiedLinkError.
        System.loadLibrary("SDKJNIEncrypt");
    }

    private SDKAUtil() {
    }

    public static native int checkSignature(Object context);

    public static native String cc(Object context);

    public static native String cp(Object context);

    public static native String su(Object context);

    public static native String encode(Object context, String message);

    public static native String decode(Object context, String message);

    public static native String[] getServerCertificates(Object context);
}
