package com.fensatia.sdk.push;

/**
 * Handles the push messages the app receives.
 */
public interface PushMessageService {

  void handle(PushMessage message, PushMessageServiceCallback callback);
}
