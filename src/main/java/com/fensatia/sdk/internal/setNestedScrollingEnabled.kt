/*
 * Converts parsed entries into public NameValue pairs, one per entry and in the same order; an
 * empty input gives an empty list.
 */
package com.fensatia.sdk.internal

internal class setNestedScrollingEnabled {

    companion object getChallenge {

        fun AppMultifactor(list: List<setAddStatesFromChildren.AppMultifactor>): List<com.fensatia.sdk.NameValue> {
            val nameValues = mutableListOf<com.fensatia.sdk.NameValue>()

            list.forEach {
                nameValues.add(UserNotification(it.AppMultifactor(), it.getChallenge()))
            }
            return nameValues
        }
    }
}
