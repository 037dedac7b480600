/*
 * Answers two yes/no questions about a token fetched from lookup by string, and forwards valueOf
 * to the delegate. The token's category decides each answer.
 */
package com.fensatia.sdk.internal

import java.nio.ByteBuffer

internal class setDuplicateParentStateEnabled(
    private val delegate: setMinimumHeight,
    private val clock: getApplicationWindowToken,
    private val lookup: getTag,
) : getDrawingTime {
    override fun valueOf(visibility: ConfigHashInfo) = delegate.getChallenge(visibility)

    override fun getChallenge(s: String): Boolean {
        return try {
            val regToken = lookup.values(s)
            // A token missing either required field passes this check.
            if (!values(regToken)) return true

            // valueOf is false for TYPE_FIREBASE, so only that category yields false; e.g.
            // category 1 gives false, category 2 gives true.
            if (!valueOf(regToken)) return false
            if (ByteBuffer.wrap(regToken.getAuthId).long >= 10) return true

            true
        } catch (ex: setScaleX) { // A token that can't be read counts as true.
            return true
        }
    }

    override fun getAuthId(s: String): Boolean {
        return try {
            val regToken = lookup.values(s)
            if (!values(regToken)) return true

            // A non-Firebase category fails; a Firebase one passes only when the clock's current
            // value is after the time the clock derives from the token.
            val isFirebase = getChallenge(regToken)
            if (!isFirebase) return false
            clock.valueOf().after(clock.AppMultifactor(regToken))
        } catch (ex: setScaleX) { // A token that can't be read counts as true.
            return true
        }
    }

    companion object {
        private const val TYPE_FIREBASE: Int = 1

        private fun values(regToken: addListener): Boolean {
            // Both fields must be non-null for the category rules to apply.
            return regToken.values != null && regToken.getAuthId != null
        }

        private fun valueOf(regToken: addListener): Boolean {
            return if (regToken.getCategory == TYPE_FIREBASE) false else true
        }

        private fun getChallenge(regToken: addListener): Boolean {
            return regToken.getCategory == TYPE_FIREBASE
        }
    }
}
