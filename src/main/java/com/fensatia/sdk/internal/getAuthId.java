package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class getAuthId{
  public static byte[] AppMultifactor(final int cmd, final byte[] data)throws IOException{
  	// Output is cmd, then data.length as written by DerOutputStream.writeLength, then data itself. Null data
  	// throws NullPointerException.
  	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  	DerOutputStream out = new DerOutputStream(bytes);
  	out.write(cmd);
  	out.writeLength(data.length);
  	out.write(data);
  	out.flush();
  	return bytes.toByteArray();
  }
}
