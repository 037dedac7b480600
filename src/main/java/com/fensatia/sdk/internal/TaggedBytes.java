package com.fensatia.sdk.internal;

/**
 * Holds a flag together with a byte array.
 */

public final class TaggedBytes {

  public final boolean flag;
  public final byte[] bytes;

  /**
   * Keeps the caller's array itself; no copy is taken.
   */
  public TaggedBytes(boolean who, byte[] bytes) {
    this.flag=who;
    this.bytes=bytes;
  }
}
