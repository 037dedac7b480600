package com.fensatia.sdk;

/**
 * A button of an {@link Auth}; the user answers an auth by selecting one.
 */
public interface Button {

  String getLabel();

  String getRole();

  boolean isPinRequired();

  boolean isValidationRequired();

  boolean isSelected();

  void select();

  String getPin();

  void setPin(String pin);
}
