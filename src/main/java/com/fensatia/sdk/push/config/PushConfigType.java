package com.fensatia.sdk.push.config;

/**
 * The push provider the settings are for.
 */
public enum PushConfigType {
  FIREBASE_CLOUD_MESSAGING,
  NOT_SPECIFIED
}
