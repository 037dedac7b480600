package com.fensatia.sdk.push;

/**
 * The kind of a handled push message.
 */
public enum PushMessageType {
  AUTH,
  CONTEXT,
  USER_NOTIFICATION,
  CALL_TO_ACTION
}
