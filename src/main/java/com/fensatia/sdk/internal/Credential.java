package com.fensatia.sdk.internal;

/**
 * A signing credential: respond signs a challenge, getTypes lists the certificates it presents
 * (AppPinCallback sends them as an auth answer's "certificates").
 */
public interface Credential {
    byte[] respond(byte[] challenge) throws Exception;

    java.lang.String[] getTypes();
}
