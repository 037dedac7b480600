package com.fensatia.sdk;

/**
 * A trust token issued by a service.
 */
public interface TrustToken {

  String getToken();

  String getScope();
}
