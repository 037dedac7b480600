/*
 * Marker interface that adds nothing beyond RenderProcess.
 */
package com.fensatia.sdk.internal;

public interface StaticTransformations extends RenderProcess {
}
