/*
 * Exposes, through getters only, a call to action's identifiers, title and text, type, name-value
 * pairs, creation and expiry timestamps, and smart-message status.
 */
package com.fensatia.sdk.callstoaction;

import com.fensatia.sdk.NameValue;
import com.fensatia.sdk.smartmessage.SmartMessageStatus;

import java.util.List;

/**
 * A call to action sent by a service.
 */
public interface CallToAction {

  String getId();

  String getServiceId();

  String getTitle();

  String getText();

  CallToActionType getType();

  List<NameValue> getNameValues();

  long getCreationTimestamp();

  long getExpiryTimestamp();

  SmartMessageStatus getSmartMessageStatus();
}
