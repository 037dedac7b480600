package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KeyByteArray extends SerializableValue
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
    if (getClass() != o.getClass()) {
      return false;
    }
    KeyByteArray other = (KeyByteArray)o;
    if (!ByteArrays.equal(this.value, other.value)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int aValue = 0;
    for (int i = 0; i < this.value.length; i++) {
      aValue += (this.value[i] << i % 4);
    }
    return 581 + aValue;
  }
  
  @Override
  public java.lang.String toString()
  {
    return "KeyByteArray{bytes=" + ByteFormatter.format(this.value) + '}';
  }
  
  @Override
  public final void write(DataOutputStream out)
    throws IOException
  {
    byte[] bytes = this.value;
    out.writeShort(bytes.length);
    out.write(bytes);
  }
  
  @Override
  public final void read(DataInputStream in)
    throws IOException
  {
    this.value = StreamBytes.read(in);
  }
  
  @Override
  public final boolean hasValue()
  {
    return (this.value != null) && (this.value.length > 0);
  }
}
