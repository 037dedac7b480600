/*
 * Interface combining getCurrentContentInsetStart and setOnChildClickListener, declaring nothing
 * of its own.
 */
package com.fensatia.sdk.internal;

public interface getDivider extends getCurrentContentInsetStart, setOnChildClickListener {
}
