package com.fensatia.sdk.internal;

/**
 * A part of a compact JWE is not valid base64.
 */
public final class getMatrix extends Exception {
}
