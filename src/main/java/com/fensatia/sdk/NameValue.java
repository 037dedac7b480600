package com.fensatia.sdk;

/**
 * A name and value pair.
 */
public interface NameValue {

  String getName();

  String getValue();
}
