/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package com.fensatia.sdk.internal;

public interface AlwaysDrawnCacheEnabled extends BaseMarker {
}
