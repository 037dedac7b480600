/*
 * Adds no members to Marker; implementing it is its only effect.
 */
package com.fensatia.sdk.internal;

public interface ExtendedMarker extends Marker {
}
