package com.fensatia.sdk.internal

import com.fensatia.sdk.SecureData

/**
 * Builds the attestation layers checked against [rootView]: a [ChallengePushHandler] layer over the
 * drawable-state checks, then a [setBackgroundResource] layer and a [setRenderEffect] layer.
 */
class SolidColorLayers(
    private val rootView: getRootView,
    private val connector: getScrollY,
    private val secureData: SecureData,
    private val drawingCache: getDrawingCache,
    private val connected: onConnected,
) {

    /**
     * Each call builds new layer objects, so no layer is shared between results.
     */
    fun build(): getBottomPaddingOffset =
        getBottomPaddingOffset(getClipBounds(), backgroundLayers())

    /**
     * buildList keeps insertion order, so the layers reach getBottomPaddingOffset exactly in this
     * order.
     */
    private fun backgroundLayers(): List<setDrawingCacheBackgroundColor> = buildList {
        add(ChallengePushHandler(drawableStates()))
        add(setBackgroundResource())
        add(setRenderEffect(secureData, rootView, connector))
    }

    private fun drawableStates(): List<getDrawableState> = buildList {
        add(setDrawingCacheEnabled(rootView, connector, drawingCache))
        add(getLayerType(rootView, connected))
    }
}
