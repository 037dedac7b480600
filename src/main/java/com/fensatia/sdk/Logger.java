package com.fensatia.sdk;

/**
 * Receives the SDK's log lines.
 */
public interface Logger {

  void write(int level, String message);

  boolean isDebug();
}
