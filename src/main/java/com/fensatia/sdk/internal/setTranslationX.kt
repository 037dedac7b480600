package com.fensatia.sdk.internal

internal class setTranslationX(private val listSource: setForceDarkAllowed, private val singleSource: setPointerIcon) : setTranslationZ {

    /**
     * Keeps listSource order, and an empty source gives an empty list. Unlike values(), each item
     * goes through getViewTranslationResponse.getChallenge first.
     */
    override fun getChallenge(): List<setNetworkAvailable> {
        val adapted = mutableListOf<setNetworkAvailable>()
        listSource.getAuthId().forEach {
            adapted.add(setNetworkAvailable.AppMultifactor(getViewTranslationResponse.getChallenge(it)))
        }
        return adapted
    }

    override fun values(): setNetworkAvailable {
        return setNetworkAvailable.AppMultifactor(singleSource.getAuthId())
    }
}
