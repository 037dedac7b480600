package com.fensatia.sdk;

/**
 * Information about the SDK and the device it runs on.
 */
public interface Info {

  String getVersion();

  OsPrivilege getOsPrivilege();

  enum OsPrivilege {
    ROOT,
    DEFAULT
  }
}
