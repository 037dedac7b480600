package com.fensatia.sdk.internal;

/**
 * Supplies a single string value each time it is asked.
 */
public interface StringValueProvider {

    java.lang.String getValue();

}
