package com.fensatia.sdk.internal;

/**
 * Supplies a long value.
 */
public interface LongValueProvider
{

  /**
   * The interface fixes no range or unit for the value.
   */
  long getValue();

}
