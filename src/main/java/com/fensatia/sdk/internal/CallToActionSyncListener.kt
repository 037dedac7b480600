/*
 * Checks a call-to-action before it is used and returns the first matching error, or null when it
 * passes every check.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.callstoaction.CallToAction
import com.fensatia.sdk.callstoaction.CallToActionType

internal class CallToActionSyncListener(
    private val authState: AuthState,
    private val registry: CallToActionRegistry) : CallToActionValidator {

    /**
     * The checks run in order (authentication, registry lookup by id, then type), so an
     * unauthenticated service reports SERVICE_UNREGISTERED even for an unknown action.
     */
    override fun validate(action: CallToAction) =
        if (isServiceUnregistered())
            Error.SERVICE_UNREGISTERED
        else if (isUnknownAction(action))
            Error.CALL_TO_ACTION_INVALID
        else if (hasUnsupportedType(action))
            Error.UNSUPPORTED_CALL_TO_ACTION_TYPE
        else null

    private fun isServiceUnregistered() = !authState.isAuthenticated
    private fun isUnknownAction(action: CallToAction) = registry.find(action.id) == null

    /**
     * A null type counts as unsupported. Otherwise only AUTH, whose index is 1, returns false, and
     * every other type returns true.
     */
    private fun hasUnsupportedType(action: CallToAction) =
        action.type?.let {
            when (TypeIndex.indices[it.ordinal]) {
                1 -> false
                else -> true
            }
        } ?: true

    // Maps each supported call-to-action type to its branch index; unsupported types stay 0
    private object TypeIndex {
        val indices = IntArray(CallToActionType.values().size)

        init {
            indices[CallToActionType.AUTH.ordinal] = 1
        }
    }
}
