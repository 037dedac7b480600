package com.fensatia.sdk.internal;

/**
 * A buffered cipher: AppMultifactor(encrypt, parameters) prepares it, getChallenge(length) bounds
 * the output of that much input, getAuthId(...) processes input and AppMultifactor(out, offset)
 * finishes.
 */
public interface doubleToRawLongBits {
    void AppMultifactor(boolean encrypt, CipherParameters parameters);

    int getChallenge(int length);

    int getAuthId(byte[] in, int inOffset, int length, byte[] out);

    int AppMultifactor(byte[] out, int outOffset) throws ordinal, IllegalStateException, equals;
}
