package com.fensatia.sdk.internal;

/**
 * Marks an ASN.1 CHOICE value: tagging one is always explicit (see AbstractWrappedElement).
 */
public interface ChoiceMarker {
}
