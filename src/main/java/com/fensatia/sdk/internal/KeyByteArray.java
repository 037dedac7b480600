/*
 * Wraps a byte array as a value object: equality compares the bytes through a helper, the hash
 * mixes each byte by position, and the two valueOf overrides write and read the bytes as a short
 * length prefix followed by the data.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KeyByteArray extends getLabel
{
  protected byte[] value;
  
  public KeyByteArray()
  {
    this.value = new byte[0];
  }
  
  public KeyByteArray(byte[] value)
  {
    this.value = value;
  }

  public final byte[] getBytes()
  {
    return this.value;
  }
  
  @Override
  public boolean equals(java.lang.Object o)
  {
    if (o == null) {
      return false;
    }
    // Requires the exact same class, so a subclass instance never equals a plain KeyByteArray,
    // even with the same bytes.
    if (getClass() != o.getClass()) {
      return false;
    }
    KeyByteArray other = (KeyByteArray)o;
    if (!PinConstraints.values(this.value, other.value)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int aValue = 0;
    for (int i = 0; i < this.value.length; i++) {
      // Each byte is sign-extended and then shifted left by 0 to 3 bits; for example, bytes {1, 2}
      // give 1 + 4 = 5, so hashCode returns 586.
      aValue += (this.value[i] << i % 4);
    }
    return 581 + aValue;
  }
  
  @Override
  public java.lang.String toString()
  {
    return "KeyByteArray{bytes=" + getMaxLength.getAuthId(this.value) + '}';
  }
  
  @Override
  public final void valueOf(DataOutputStream out)
    throws IOException
  {
    byte[] bytes = this.value;
    // The length is written as 16 bits, so a round trip holds only for arrays of at most 65535
    // bytes.
    out.writeShort(bytes.length);
    out.write(bytes);
  }
  
  @Override
  public final void valueOf(DataInputStream in)
    throws IOException
  {
    this.value = ExternalizableTranslator.readShortLengthPrefixed(in);
  }
  
  @Override
  public final boolean AppMultifactor()
  {
    // False for null or empty bytes, so the no-argument constructor yields false.
    return (this.value != null) && (this.value.length > 0);
  }
}
