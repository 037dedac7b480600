/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package com.fensatia.sdk.internal;

public interface AnimationCacheEnabled extends BaseMarker {
}
