/*
 * Empty interface that only extends BaseMarker and adds no members of its own.
 */
package com.fensatia.sdk.internal;

public abstract interface DerivedMarker extends BaseMarker {
}
