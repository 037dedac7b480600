/*
 * A one-time password value, optionally PIN-protected, with its expiry and time step.
 */
package com.fensatia.sdk;

/**
 * A one-time password.
 */
public interface Otp {

  String getValue();

  String getValue(String pin);

  boolean isPinEnabled();

  int expiresInMillis();

  int getTimestepSeconds();
}
