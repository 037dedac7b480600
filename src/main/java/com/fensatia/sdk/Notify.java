package com.fensatia.sdk;

/**
 * A notification sent by a service.
 */
public interface Notify {

  String getType();

  String getText();
}
