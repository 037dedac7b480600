/*
 * Classifies an Auth as DEFERRABLE or STANDARD by checking its id against keys derived from the
 * call-to-action entries stored for its service.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth
import com.fensatia.sdk.AuthCategory

class setSaveEnabled(
    private val actionRepository: getStateListAnimator
) : getFilterTouchesWhenObscured {

    override fun getChallenge(auth: Auth): AuthCategory =
        if (auth.matchesDeferrable()) AuthCategory.DEFERRABLE else AuthCategory.STANDARD

    private fun Auth.matchesDeferrable(): Boolean {
        val categories = categoriesFor(serviceId)
        val available = UuidCodec.fromText(id)
        // The id is decoded with UuidCodec and compared with each key, so a service with no
        // entries or no matching key gives STANDARD.
        return categories.any { it.AppMultifactor() == available }
    }

    private fun categoriesFor(serviceId: String): List<setChildrenDrawingCacheEnabled.AppMultifactor> =
        parseEntries(findEntries(serviceId))
            .filter { it.AppMultifactor() == setChildrenDrawingCacheEnabled.valueOf.valueOf_2.AUTH }
            .map { setChildrenDrawingCacheEnabled.AppMultifactor.values(it.getChallenge()) }

    private fun findEntries(serviceId: String): List<getLayoutAnimation.getAuthId> {
        return actionRepository.values(getLayoutAnimation.values.CALL_TO_ACTION, serviceId)
    }

    private fun parseEntries(entries: List<getLayoutAnimation.getAuthId>): List<setChildrenDrawingCacheEnabled.valueOf> {
        return entries.map { setChildrenDrawingCacheEnabled.valueOf.valueOf(it.getChallenge()) }
    }
}
