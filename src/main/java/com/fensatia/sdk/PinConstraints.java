package com.fensatia.sdk;

/**
 * The lengths an app PIN must have.
 */
public interface PinConstraints {

  int getMinLength();

  int getMaxLength();
}
