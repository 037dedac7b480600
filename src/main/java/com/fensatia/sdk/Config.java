/*
 * Access point to the SDK's security and multifactor settings.
 */
package com.fensatia.sdk;

/**
 * The SDK's configuration.
 */
public interface Config {

  SecurityConfig getSecurityConfig();

  MultifactorConfig getMultifactorConfig();
}
