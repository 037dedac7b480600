package com.fensatia.sdk.internal;

/**
 * Supplies a single string value each time it is asked.
 */
public interface ValueProvider {

    java.lang.String getValue();

}
