package com.fensatia.sdk;

/**
 * Properties of the app PIN asked for.
 */
public interface PinProperties {
}
