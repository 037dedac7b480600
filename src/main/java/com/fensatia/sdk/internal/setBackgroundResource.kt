/*
 * Handles only offsets equal to UNRECOGNIZED: getAuthId accepts just that case, and values reports
 * UNRECOGNIZED_PUSH_MESSAGE through onError on the object from AppMultifactor().
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error

internal class setBackgroundResource : setDrawingCacheBackgroundColor {

    override fun getAuthId(offset: getLeftPaddingOffset): Boolean {
        if (offset == getLeftPaddingOffset.UNRECOGNIZED) {
            return true
        }

        return false
    }

    override fun values(offset: getRightPaddingOffset) {
        return offset.AppMultifactor().onError(Error.UNRECOGNIZED_PUSH_MESSAGE)
    }
}
