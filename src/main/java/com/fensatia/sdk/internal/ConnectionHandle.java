/*
 * Declares a public interface that adds no members to getCount.
 */
package com.fensatia.sdk.internal;

public interface ConnectionHandle extends getCount {
}
