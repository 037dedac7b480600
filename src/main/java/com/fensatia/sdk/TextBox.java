package com.fensatia.sdk;

import java.util.List;

/**
 * A text box of an {@link Auth}, filled in by the user.
 */
public interface TextBox {

  String getLabel();

  String getText();

  int getMinSize();

  int getMaxSize();

  List<String> getConstraints();

  void setUserResponse(String userResponse);

  String getUserResponse();
}
