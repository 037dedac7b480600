package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class select extends getLabel {

  protected getTrustedCertificates session;

  public select(getTrustedCertificates session) {
    super();
    this.session = session;
  }

  public select() {
    super();
    session = new getTrustedCertificates();
  }

  @Override
  public final void valueOf(DataOutputStream out) throws IOException {
    // Each array gets a one-byte length prefix, of which only the low 8 bits are written. Arrays
    // must stay under 256 bytes to read back.
    byte[] temp = session.AppMultifactor;
    out.writeByte(temp.length);
    out.write(temp);
    out.writeLong(session.getChallenge);
    temp = session.values.AppMultifactor();
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.valueOf.AppMultifactor();
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.getText;
    out.writeByte(temp.length);
    out.write(temp);
    temp = session.getAuthId;
    out.writeByte(temp.length);
    out.write(temp);
    out.writeLong(session.getId);
  }

  @Override
  public final void valueOf(DataInputStream in) throws IOException {
    // Fields must be read in exactly the order valueOf(DataOutputStream) writes them.
    session.AppMultifactor = ExternalizableTranslator.AppMultifactor(in);
    session.getChallenge = in.readLong();
    session.values = new log1p(ExternalizableTranslator.AppMultifactor(in));
    session.valueOf = new log1p(ExternalizableTranslator.AppMultifactor(in));
    session.getText = ExternalizableTranslator.AppMultifactor(in);
    session.getAuthId = ExternalizableTranslator.AppMultifactor(in);
    session.getId = in.readLong();
  }

  public final getTrustedCertificates getChallenge() {
    return session;
  }

  @Override
  public final boolean AppMultifactor() {
    // Always true after either constructor; false only if session is set to null later.
    return session != null;
  }

  @Override
  public boolean equals(java.lang.Object obj) {
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final select other = (select) obj;
    // Two null sessions count as equal.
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
