package com.fensatia.sdk.push.config;

/**
 * Push settings. The setters return this config, so calls can be chained.
 */
public interface PushConfig {

  PushConfig setSenderId(String senderId);

  String getSenderId();

  PushConfig setToken(String token);

  String getToken();

  PushConfig setPushConfigType(PushConfigType pushConfigType);

  PushConfigType getPushConfigType();
}
