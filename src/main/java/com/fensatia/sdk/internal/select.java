/*
 * Writes a CertificateRecord to a data stream and reads it back in one fixed order: encoded bytes,
 * creation time, issuer, subject, signature, public key, time offset. Each byte array carries a
 * one-byte length prefix, while the two longs are written as they are.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class select extends getLabel {

  protected CertificateRecord session;

  public select(CertificateRecord session) {
    super();
    this.session = session;
  }

  public select() {
    super();
    // Gives the no-argument form a record to fill, since the stream reader assigns fields on
    // session rather than replacing it.
    session = new CertificateRecord();
  }

  @Override
  public final void valueOf(DataOutputStream out) throws IOException {
    byte[] temp = session.encoded;
    // writeByte keeps only the low eight bits, so a 300-byte array gets a prefix of 44 and the
    // reader then splits later fields wrongly; each array must stay at 255 bytes or fewer.
    out.writeByte(temp.length);
    out.write(temp);
    out.writeLong(session.createdAt);
    temp = session.issuer.AppMultifactor();
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.subject.AppMultifactor();
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.signature;
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.publicKey;
    out.writeByte(temp.length);
    out.write(temp);
    out.writeLong(session.timeOffset);
  }

  @Override
  public final void valueOf(DataInputStream in) throws IOException {
    // Must read in exactly the order the writer used; swapping any two reads shifts every field
    // after them.
    session.encoded = ExternalizableTranslator.readByteLengthPrefixed(in);
    session.createdAt = in.readLong();
    session.issuer = new log1p(ExternalizableTranslator.readByteLengthPrefixed(in));
    session.subject = new log1p(ExternalizableTranslator.readByteLengthPrefixed(in));
    session.signature = ExternalizableTranslator.readByteLengthPrefixed(in);
    session.publicKey = ExternalizableTranslator.readByteLengthPrefixed(in);
    session.timeOffset = in.readLong();
  }

  public final CertificateRecord getChallenge() {
    return session;
  }

  @Override
  public final boolean AppMultifactor() {
    // Only checks that a session is present, so an object from either constructor reports true
    // unless session is later set to null.
    return session != null;
  }

  @Override
  public boolean equals(java.lang.Object obj) {
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final select other = (select) obj;
    // Treats two sessions as equal when they are the same reference, which includes both being
    // null, or when the record's own equals agrees.
    if (this.session != other.session && (this.session == null || !this.session.equals(other.session)))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 5;
    hash = 89 * hash + (this.session != null ? this.session.hashCode() : 0);
    return hash;
  }

  @Override
  public java.lang.String toString() {
    return "KeyESocketSession{session=" + session + '}';
  }

}
