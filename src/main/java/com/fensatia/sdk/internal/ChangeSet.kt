/*
 * Holds the entries added and removed by one update. Equality compares both lists in order, so two
 * sets with equal lists are equal.
 */
package com.fensatia.sdk.internal

internal class ChangeSet(
    val added: List<getLayoutAnimation.getAuthId>,
    val removed: List<getLayoutAnimation.getAuthId>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSet) return false
        if (added != other.added) return false
        return removed == other.removed
    }

    override fun hashCode(): Int {
        // Combines both list hashes, matching what equals compares.
        return 31 * added.hashCode() + removed.hashCode()
    }

    override fun toString(): String =
        "ForwardSyncStateUpdate(added=$added, removed=$removed)"
}
