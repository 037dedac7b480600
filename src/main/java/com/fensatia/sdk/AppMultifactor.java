package com.fensatia.sdk;

/**
 * An app multifactor challenge.
 */
public interface AppMultifactor {

  String getChallenge();

  String getAuthId();
}
