/*
 * Handles a CallToAction by sending the connection manager a deferrable-auth message that carries
 * a key for the stored action type and the action's serviceId.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.callstoaction.CallToAction

class setSaveFromParentEnabled(
    private val connectionManager: setContextClickable,
    private val actionRepository: getStateListAnimator
) : setDefaultFocusHighlightEnabled {

    override fun AppMultifactor(action: CallToAction) {
        connectionManager.getChallenge(DeferrableAuthListener.valueOf(setNotifyListener().apply {
            getAuthId = resolveKey(action)
            values = action.serviceId
        }))
    }

    // A missing entry is passed on as null
    private fun resolveKey(action: CallToAction): String {
        val type = actionRepository.valueOf(action.id)?.getChallenge()
        // Uses the same valueOf, values and AppMultifactor chain as the category resolver,
        // rendered as text by UuidCodec.asString.
        return UuidCodec.asString(
            setChildrenDrawingCacheEnabled.AppMultifactor.values(
                setChildrenDrawingCacheEnabled.valueOf.valueOf(type).getChallenge()
            ).AppMultifactor()
        )
    }
}
