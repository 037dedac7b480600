/*
 * Declares an empty checked exception type adding no fields or messages.
 */
package com.fensatia.sdk.internal;

public final class AttestationService extends Exception {}
