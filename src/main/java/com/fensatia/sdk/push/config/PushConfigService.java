package com.fensatia.sdk.push.config;

/**
 * Reads and stores the push settings.
 */
public interface PushConfigService {

  PushConfig getPushConfig();

  void updatePushConfig(PushConfig pushConfig);
}
