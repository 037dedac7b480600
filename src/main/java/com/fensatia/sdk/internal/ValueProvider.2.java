package com.fensatia.sdk.internal;

/**
 * Supplies a long value.
 */
public interface ValueProvider
{

  /**
   * The interface fixes no range or unit for the value.
   */
  long getValue();

}
