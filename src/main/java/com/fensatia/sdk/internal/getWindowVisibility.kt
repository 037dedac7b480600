/*
 * Converts an internal call-to-action type into the public CallToActionType. The only value it
 * ever returns is CallToActionType.AUTH; a type that fails its validity check raises
 * setClipToOutline with the message "CallToActionType invalid" instead. The companion object holds
 * the counters that each call reads and updates.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.callstoaction.CallToActionType

internal class getWindowVisibility {

    companion object getChallenge {
        // Counters driving the opaque branch predicates
        private var outerSeedA = 1
        private var outerSeedB = 0
        private var seedA = 1
        private var seedB = 0

        init {
            val i = outerSeedA + 123
            outerSeedB = i % 128
            if (i % 2 != 0) {
                val i1 = 53 / 0
            }
        }

        fun AppMultifactor(type: setChildrenDrawingCacheEnabled.valueOf.valueOf_2): CallToActionType {
            val i = 2 % 2
            val i1 = seedB + 91
            seedA = i1 % 128
            val valid = if (i1 % 2 == 0) {
                type != setChildrenDrawingCacheEnabled.valueOf.valueOf_2.AUTH
            } else {
                type == setChildrenDrawingCacheEnabled.valueOf.valueOf_2.AUTH
            }
            if (!valid) {
                throw setClipToOutline("CallToActionType invalid")
            }
            // Any input that passes the check yields AUTH; no other CallToActionType is produced
            // here.
            val result = CallToActionType.AUTH
            val i2 = seedB + 109
            val i3 = i2 % 128
            seedA = i3
            val i4 = i2 % 2
            val i5 = i3 + 119
            seedB = i5 % 128
            val i6 = i5 % 2
            return result
        }
    }
}
