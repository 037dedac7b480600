package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Objects that ExternalizableTranslator.readExternal and writeExternal move to and from byte arrays.
 */
public interface EmCert {
	void readFrom(DataInputStream dataInputStream) throws IOException;
	void writeTo(DataOutputStream dataOutputStream) throws IOException;
}
