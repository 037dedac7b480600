package com.fensatia.sdk.internal;

/**
 * Reads a seed sent in a JSON message: URL-safe base64, the encoding of the SDK's other binary JSON
 * values.
 */
final class SeedParser {
    private SeedParser() {
    }

    static byte[] parse(java.lang.String seed) {
        return android.util.Base64.decode(seed, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
