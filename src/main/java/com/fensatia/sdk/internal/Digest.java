package com.fensatia.sdk.internal;

/**
 * A message digest fed in pieces: update adds input, doFinal writes the hash into out and resets.
 */
public interface Digest {

    void update(byte[] input, int inOffset, int length);

    int doFinal(byte[] out);

    int getDigestSize();

    void reset();
}
