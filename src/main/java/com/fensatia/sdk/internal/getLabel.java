package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An entry of the keystore (a key, a certificate, a key pair, an eSocket session, ...): it writes
 * itself to a stream, reads itself back, and tells whether it holds a value.
 */
public abstract class getLabel {

    public abstract void valueOf(DataOutputStream out) throws IOException;

    public abstract void valueOf(DataInputStream in) throws IOException;

    public abstract boolean AppMultifactor();
}
