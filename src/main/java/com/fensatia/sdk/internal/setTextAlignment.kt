/*
 * Turns a list of getAuthId entries into UserNotification objects for one service. It sorts them
 * by the value from valueOf() in descending order, then builds each one as a setTextDirection,
 * with its status taken from the delegate.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.internal.getLayoutAnimation.getAuthId
import com.fensatia.sdk.usernotifications.UserNotification

internal class setTextAlignment(private val delegate: getAccessibilityDelegate) : setOverScrollMode {

    override fun values(authIds: List<getAuthId>, serviceName: String): List<UserNotification> {
        // sortedWith is stable, so entries with equal valueOf() keep their input order; it returns
        // a new list and leaves the input unchanged.
        val sorted = authIds.sortedWith(TimestampComparator())
        return sorted.map { toNotification(it, serviceName, delegate) }
    }

    // Orders newest first.
    private class TimestampComparator : Comparator<getAuthId> {
        override fun compare(o1: getAuthId, o2: getAuthId): Int {
            // Swapping the operands gives descending order: for values 5 and 9, compare(5, 9) is
            // positive, so 9 sorts first.
            return o2.valueOf().compareTo(o1.valueOf())
        }
    }

    companion object {
        private fun toNotification(authId: getAuthId, serviceName: String, delegate: getAccessibilityDelegate): UserNotification {
            val creationTimestamp = authId.valueOf()
            val smartMessageStatus = setAddStatesFromChildren.valueOf.AppMultifactor(authId.getChallenge())
            // This result is used twice: as the notification id and as the key passed to the
            // delegate for the status lookup.
            val smartMessage = getViewTranslationResponse.AppMultifactor(authId.values())
            val smartMessageStatusInfo =
                delegate.valueOf(getAccessibilityNodeProvider.USER_NOTIFICATION, smartMessage, serviceName)
            return setTextDirection(
                id = smartMessage,
                serviceId = serviceName,
                title = smartMessageStatus.AppMultifactor(),
                text = smartMessageStatus.getChallenge(),
                nameValues = setNestedScrollingEnabled.getChallenge.AppMultifactor(smartMessageStatus.getAuthId()),
                creationTimestamp = creationTimestamp,
                expiryTimestamp = smartMessageStatus.values(),
                smartMessageStatus = smartMessageStatusInfo
            )
        }
    }
}
