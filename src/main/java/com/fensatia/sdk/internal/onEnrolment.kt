/*
 * Checks a CallToAction before it is acted on and reports the first problem found as an Error, or
 * null when there is none. The checks run in a fixed order and stop at the first hit. It gives
 * SERVICE_UNREGISTERED when listener.values() is false, CALL_TO_ACTION_INVALID when the store has
 * no entry for the action's id, and UNSUPPORTED_CALL_TO_ACTION_TYPE when the type check fails.
 * Because of this order, an action with an unknown id on an unregistered service yields
 * SERVICE_UNREGISTERED, and the store is never queried for it.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.callstoaction.CallToAction
import com.fensatia.sdk.callstoaction.CallToActionType

internal class onEnrolment(private val listener: ServiceModel,
                           private val store: getStateListAnimator) : getContextMenuInfo {

    companion object {
        // Counters driving the opaque branch predicates
        private var seedA = 0
        private var seedB = 1
    }

    override fun AppMultifactor(action: CallToAction): Error? {
        val i = 2 % 2
        var error: Error?
        if (isUnregistered()) {
            error = Error.SERVICE_UNREGISTERED
        } else if (isUnknownAction(action)) {
            error = Error.CALL_TO_ACTION_INVALID
        } else if (isUnsupportedType(action)) {
            seedB = (seedA + 59) % 128
            val i2 = seedB % 2
            error = Error.UNSUPPORTED_CALL_TO_ACTION_TYPE
        } else {
            error = null
        }
        val i3 = seedB + 87

        seedA = (i3) % 128
        if (i3 % 2 == 0) {
            return error
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Registration is read from listener.values() on every call; a true result here means the
     * service is not registered.
     */
    private fun isUnregistered(): Boolean {
        val i = 2 % 2
        if (!listener.values()) {
            val current = seedB
            val i1 = current + 65
            seedA = i1 % 128
            val i2 = i1 % 2
            val i3 = current + 1
            seedA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * An action counts as unknown only when store.valueOf returns null for its id. Any non-null
     * entry passes, whatever it holds.
     */
    private fun isUnknownAction(action: CallToAction): Boolean {
        val i = 2 % 2
        val i1 = seedA + 79
        seedB = i1 % 128
        if (i1 % 2 == 0) {
            val id: String = action.getId()
            val entry = store.valueOf(id)
            val i2 = 96 / 0
            if (entry == null) {
                return true
            }
        } else {
            val id: String = action.getId()
            if (store.valueOf(id) == null) {
                return true
            }
        }

        val i2 = seedA + 91
        seedB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 63 / 0
        }
        return false
    }

    /**
     * Returns true when the type is not supported. A null type and every type other than AUTH set
     * supported to false, which leads to true; only the AUTH branch can produce false.
     */
    private fun isUnsupportedType(action: CallToAction): Boolean {
        val i = 2 % 2
        val i1 = seedB + 19
        seedA = i1 % 128
        val i2 = i1 % 2

        val supported = when (action.getType()) {
            CallToActionType.AUTH -> {
                val i5 = seedA + 123
                seedB = i5 % 128
                i5 % 2 != 0
            }
            null -> {
                val i4 = seedB + 117
                seedA = i4 % 128
                val i5 = i4 % 2
                false
            }
            else -> false
        }
        if (supported) {
            return false
        }

        val i5 = seedB + 69
        seedA = i5 % 128
        if (i5 % 2 != 0) {
            val i6 = 26 / 0
        }
        return true
    }
}
