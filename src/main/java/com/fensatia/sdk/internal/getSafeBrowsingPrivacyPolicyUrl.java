/*
 * Static helpers that compute int hash codes for booleans, longs and byte ranges. The class also
 * holds one shared empty byte array, exposed as a ByteBuffer and a protobuf ByteString, along with
 * nested marker and list interfaces.
 */
package com.fensatia.sdk.internal;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class getSafeBrowsingPrivacyPolicyUrl
{

  static final Charset values = Charset.forName("UTF-8");
  static final Charset getChallenge = Charset.forName("ISO-8859-1");

  public static int AppMultifactor(boolean b) {
    // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
    return b ? 1231 : 1237;
  }

  public static int valueOf(long n) {
    // Folds the high 32 bits into the low 32 bits, like Long.hashCode. For example, n = 1L<<32
    // gives 1.
    return (int) (n ^ (n >>> 32));
  }

  /**
   * Continues the running hash with the rule hash*31+byte over indexes off to off+len-1. From hash
   * 1 with bytes {2,3}, this gives 33, then 1026.
   */
  static int AppMultifactor(int hash, byte[] bytes, int off, int len) {
    for (int i = off; i < off + len; i++) {
      hash = (31 * hash) + bytes[i];
    }
    return hash;
  }

  public interface getChallenge {

  }

  public interface valueOf<T extends getChallenge> {

  }

  public interface AppMultifactor<E> extends List<E>, RandomAccess {

    void getChallenge();

    boolean getAuthId();

    AppMultifactor<E> valueOf(int capacity);
  }

  public static final byte[] AppMultifactor = new byte[0];

  public static final ByteBuffer valueOf = ByteBuffer.wrap(AppMultifactor);

  /**
   * copyFrom copies the empty array into an immutable ByteString.
   */
  public static final com.google.protobuf.ByteString getAuthId = com.google.protobuf.ByteString.copyFrom(AppMultifactor, 0, AppMultifactor.length);

}
