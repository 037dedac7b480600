package com.fensatia.sdk;

/**
 * The second factor an {@link Auth} asks for.
 */
public enum MultiFactorType {
  NO_MULTI_FACTOR,
  APP_PIN,
  BIOMETRIC,
  APP_MULTI_FACTOR
}
