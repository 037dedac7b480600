/*
 * Mutable record of a token's label, serial, id, secret, digit count and counter.
 */
package com.fensatia.sdk.internal;

public final class TokenInfo {

  public String label;
  public String serial;
  public String id;

  public String secret;
  public int digits;
  public int counter;

  // Tokens are compared by id only.
  public final boolean equals(Object obj) {
    if (!(obj instanceof TokenInfo)) {
      return false;
    }
    TokenInfo other= (TokenInfo) obj;
    // A null id on the other token throws NullPointerException.
    return other.id.equals(this.id);
  }
  public final int hashCode() {
    // A null id throws NullPointerException here.
    return this.id.hashCode();
  }
  
}
