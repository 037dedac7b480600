package com.fensatia.sdk.internal;

/**
 * An ASN.1 value: values() gives its primitive form, the one the output streams encode.
 */
public interface setOnChildClickListener {
    setSelectionAfterHeaderView values();
}
