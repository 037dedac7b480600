/*
 * Writes an AsymmetricKey as its private flag, then modulus, then exponent, each number as a byte
 * array with a two-byte length prefix, and rebuilds the key from the same order on read.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * Serializable implementation of {@link notifyAll}.
 *
 */
public class setAccessPoint extends getLabel {

  protected AsymmetricKey rsaKey;

  public setAccessPoint(AsymmetricKey rsaKey) {
    super();
    this.rsaKey = rsaKey;
  }

  /**
   * Zero-valued constructor.
   */
  public setAccessPoint() {
    super();
    // Placeholder with zero modulus and exponent, meant to be overwritten by the stream reader;
    // AppMultifactor reports false for it.
    rsaKey = new AsymmetricKey(true, BigInteger.ZERO, BigInteger.ZERO);
  }

  @Override
  public final void valueOf(DataOutputStream out) throws IOException {
    out.writeBoolean(rsaKey.isPrivate());
    // toByteArray gives signed two's-complement bytes, so 255 becomes two bytes, 0x00 0xFF, and
    // the prefix is 2; writeShort keeps 16 bits, so an array must stay within 65535 bytes.
    byte[] temp = rsaKey.modulus.toByteArray();
    out.writeShort(temp.length);
    out.write(temp);
    temp = rsaKey.exponent.toByteArray();
    out.writeShort(temp.length);
    out.write(temp);
  }

  @Override
  public final void valueOf(DataInputStream in) throws IOException {
    // Java evaluates constructor arguments left to right, so the flag, modulus and exponent are
    // read in the same order they were written.
    rsaKey = new AsymmetricKey(in.readBoolean(), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(in)),
        new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(in)));
  }

  public final AsymmetricKey values() {
    return rsaKey;
  }

  @Override
  public final boolean AppMultifactor() {
    // True only when a key exists and neither its exponent nor its modulus is zero.
    return rsaKey != null && !BigInteger.ZERO.equals(rsaKey.exponent) && !BigInteger.ZERO.equals(rsaKey.modulus);
  }

  @Override
  public boolean equals(java.lang.Object obj) {
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final setAccessPoint other = (setAccessPoint) obj;
    // Compares the flag, modulus and exponent field by field instead of calling equals on the
    // keys.
    if (this.rsaKey != other.rsaKey && (this.rsaKey == null
        || this.rsaKey.isPrivate() != other.rsaKey.isPrivate()
        || !this.rsaKey.modulus.equals(other.rsaKey.modulus)
        || !this.rsaKey.exponent.equals(other.rsaKey.exponent)))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 5;
    hash = 79 * hash + (this.rsaKey != null ? this.rsaKey.hashCode() : 0);
    return hash;
  }

  @Override
  public java.lang.String toString() {
    return "SerializableRSAKeyParameters{rSAKeyParameters=" + rsaKey + '}';
  }

}
