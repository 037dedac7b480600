/*
 * Turns a list of getLayoutAnimation.getAuthId items into CallToAction objects. getAuthId sorts
 * the items by valueOf(), highest first, and maps each one through toAction. toAction gets the
 * message, text and type from several lookup objects and asks the delegate for the item's status.
 * There is exactly one action per item, in sorted order.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.callstoaction.CallToAction

internal class setImportantForAccessibility(
    private val delegate: getAccessibilityDelegate
) : getParentForAccessibility {

    private companion object {
        // Rolling counters updated on each call.
        private var seedA: Int = 0
        private var seedB: Int = 1

        /**
         * Builds one CallToAction; every field comes from id, either directly or through the
         * message that id.getChallenge() resolves to.
         */
        private fun toAction(
            id: getLayoutAnimation.getAuthId,
            tag: String,
            delegate: getAccessibilityDelegate
        ): CallToAction {
            val itemValue = id.valueOf()
            val message = setChildrenDrawingCacheEnabled.valueOf.valueOf(id.getChallenge())
            val text = getDefaultFocusHighlightEnabled.getAuthId.valueOf(message.getText())
            val messageValue = message.valueOf()
            val type = getWindowVisibility.getChallenge.AppMultifactor(message.AppMultifactor())
            // The action id comes from id.values(). It serves as both the status lookup key and
            // the action's first field, so the two always match.
            val actionId: String = getViewTranslationResponse.AppMultifactor(id.values())
            // The status is looked up under CALL_TO_ACTION with the same tag the caller passed to
            // getAuthId.
            val status = delegate.valueOf(getAccessibilityNodeProvider.CALL_TO_ACTION, actionId, tag)
            val action: CallToAction = setKeyboardNavigationCluster(
                actionId,
                tag,
                message.getAuthId(),
                message.values(),
                text,
                type,
                itemValue,
                messageValue,
                status
            )
            val next = seedB + 77
            seedA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return action
        }
    }

    /**
     * Sorts into a new list, so the caller's list keeps its order; an empty input gives an empty
     * result.
     */
    override fun getAuthId(list: List<getLayoutAnimation.getAuthId>, tag: String): List<CallToAction> {
        // sortedWith is stable, so items with equal valueOf() keep their input order.
        val sorted = list.sortedWith(DescendingByValue<getLayoutAnimation.getAuthId>())
        val actions = ArrayList<CallToAction>()
        seedB = (seedA + 23) % 128
        for (id in sorted) {
            seedA = (seedB + 1) % 128
            actions.add(toAction(id, tag, delegate))
        }
        return actions
    }

    // Orders items by valueOf(), highest first.
    class DescendingByValue<T> : Comparator<Any?> {

        private companion object {
            private var cmpSeedA: Int = 1
            private var cmpSeedB: Int = 0
        }

        /**
         * Swapping o1 and o2 in compareValues gives descending order. For values 3 and 5,
         * compare(3, 5) calls compareValues(5, 3), which is positive, so 5 sorts first. An element
         * that is not a getLayoutAnimation.getAuthId makes the cast throw ClassCastException.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val next = cmpSeedB + 99
            cmpSeedA = next % 128
            if (next % 2 == 0) {
                compareValues((o2 as getLayoutAnimation.getAuthId).valueOf(), (o1 as getLayoutAnimation.getAuthId).valueOf())
                throw NullPointerException()
            }
            return compareValues((o2 as getLayoutAnimation.getAuthId).valueOf(), (o1 as getLayoutAnimation.getAuthId).valueOf())
        }
    }
}
