/*
 * Wraps one string so that two wrappers are equal, and hash alike, exactly when their strings
 * match; toString prints it under the protobuf label.
 */
package com.fensatia.sdk.internal

internal class setAutoHandwritingEnabled(
    @JvmField val values: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is setAutoHandwritingEnabled) return false
        return values == other.values
    }

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "ForwardSyncDto(protobuf=$values)"
}
