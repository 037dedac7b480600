/*
 * values() feeds source.getChallenge() to setChildrenDrawingCacheEnabled.valueOf.valueOf and
 * returns that result's valueOf().
 */
package com.fensatia.sdk.internal

internal class setFilterTouchesWhenObscured(private val source: getLayoutAnimation.getAuthId) : getTransitionAlpha {
    override fun values() = setChildrenDrawingCacheEnabled.valueOf.valueOf(source.getChallenge()).valueOf()
}
