/*
 * Joins getCurrentContentInsetStart and setOnChildClickListener into one type with no added
 * methods.
 */
package com.fensatia.sdk.internal;

public interface getDividerHeight extends getCurrentContentInsetStart, setOnChildClickListener {
}
