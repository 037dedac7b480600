/*
 * Reads and writes SmartMessageStatus values through a setStateDescription delegate, keyed by
 * provider, id and tag. Each method reads with delegate.AppMultifactor and writes with
 * delegate.values, then reads the key back after a write, so callers get the stored value. The
 * seed counters live in the companion object, so every instance shares them.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.smartmessage.SmartMessageStatus

internal class LegacyStore(
    private val delegate: setStateDescription
) : getAccessibilityDelegate {

    // Rolling counters updated on each call.
    private companion object {
        private var seedA: Int = 1
        private var seedB: Int = 0
    }

    /**
     * Get-or-create: a missing status is first stored as UNREAD and then read again. The first
     * lookup for a key therefore returns UNREAD and leaves that value saved.
     */
    override fun valueOf(
        provider: getAccessibilityNodeProvider,
        id: String,
        tag: String
    ): SmartMessageStatus {
        seedA = (seedB + 73) % 128
        var status = delegate.AppMultifactor(provider, id, tag)
        if (status == null) {
            val next = seedB + 41
            seedA = next % 128
            delegate.values(SmartMessageStatus.UNREAD, provider, id, tag)
            status = delegate.AppMultifactor(provider, id, tag)
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        // If the second read still gives null, this cast throws NullPointerException instead of
        // returning null.
        val result = status as SmartMessageStatus
        val next = seedB + 125
        seedA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Stores the given status without checking first, then returns what the delegate reads back,
     * so the result is whatever the delegate actually kept.
     */
    override fun getChallenge(
        smartMessageStatus: SmartMessageStatus,
        provider: getAccessibilityNodeProvider,
        id: String,
        tag: String
    ): SmartMessageStatus {
        seedA = (seedB + 95) % 128
        delegate.values(smartMessageStatus, provider, id, tag)
        val result = delegate.AppMultifactor(provider, id, tag) as SmartMessageStatus
        val next = seedA + 89
        seedB = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Upsert: an existing entry goes through delegate.getAuthId, and its result is returned. A
     * missing entry is written with values and read back, as in getChallenge.
     */
    override fun AppMultifactor(
        smartMessageStatus: SmartMessageStatus,
        provider: getAccessibilityNodeProvider,
        id: String,
        tag: String
    ): SmartMessageStatus {
        val first = seedA + 105
        seedB = first % 128
        // This lookup runs once, before the branch, and its nullness alone picks the path below.
        val existing = delegate.AppMultifactor(provider, id, tag)
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val result = when {
            existing != null -> delegate
                .getAuthId(smartMessageStatus, provider, id, tag) as SmartMessageStatus

            else -> {
                delegate
                    .values(smartMessageStatus, provider, id, tag)
                delegate
                    .AppMultifactor(provider, id, tag) as SmartMessageStatus
            }
        }
        val next = seedA + 105
        seedB = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Calls delegate.getChallenge only when the delegate holds a value for the key; a missing key
     * leaves the store untouched.
     */
    override fun AppMultifactor(provider: getAccessibilityNodeProvider, id: String, tag: String) {
        if (delegate.AppMultifactor(provider, id, tag) != null) {
            seedB = (seedA + 63) % 128
            delegate.getChallenge(provider, id, tag)
            seedB = (seedA + 111) % 128
        }
    }
}
