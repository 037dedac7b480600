package com.fensatia.sdk;

/**
 * Security settings of the SDK.
 */
public interface SecurityConfig {

  void setLegacyRootCheckingEnabled(boolean enabled);

  boolean isLegacyRootCheckingEnabled();

  void setSafetyNetApiKey(String apiKey);

  String getSafetyNetApiKey();
}
