package com.fensatia.sdk;

import java.util.List;

/**
 * Represents an authentication request.
 */
public interface Auth {

  /**
   * The id of the auth.
   *
   * @return A string containing the id.
   */
  String getId();

  /**
   * The title of the auth.
   *
   * @return A string containing the title.
   */
  String getTitle();

  /**
   * The body of the auth.
   *
   * @return A string containing the body.
   */
  String getText();

  /**
   * The category of the auth.
   *
   * @return An {@link AuthCategory}
   */
  AuthCategory getCategory();

  /**
   * The service id of the auth.
   *
   * @return A string containing the service id.
   */
  String getServiceId();

  /**
   * List of NameValue entries
   *
   * @return A List of {@link NameValue}
   */
  List<NameValue> getNameValues();

  /**
   * The list of {@link TextBox}es.
   *
   * @return A List of {@link TextBox}
   */
  List<TextBox> getTextBoxes();

  /**
   * Timestamp of the auth.
   *
   * @return The timestamp.
   */
  long getTimestamp();

  /**
   * List of {@link Button}s.
   *
   * @return A List of {@link Button}
   */
  List<Button> getButtons();

  /**
   * Type of multifactor for this auth.
   *
   * @return A {@link MultiFactorType}
   */
  MultiFactorType getMultiFactorType();

  /**
   * The selected button.
   *
   * @return The selected {@link Button}.
   */
  Button getSelectedButton();
}
