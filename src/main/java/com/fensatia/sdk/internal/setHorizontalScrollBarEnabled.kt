/*
 * Singleton that picks a getScrollBarSize for a CertificatePinnerCallback. The callback's valueOf
 * is checked against one shared pinner built with "2.0". A true result gives
 * setScrollbarFadingEnabled(), and false gives getScrollBarDefaultDelayBeforeFade().
 */
package com.fensatia.sdk.internal

internal object setHorizontalScrollBarEnabled {

    // Rolling counters updated on each call.
    private var seedA: Int = 1
    private var seedB: Int = 0
    /**
     * Built once when the object is set up and passed to every check, so all callers compare
     * against the same instance.
     */
    private val pinner: CertificatePinnerCallback = CertificatePinnerCallback("2.0")

    /**
     * Runs on first use of the object, after the fields above are set, so seedA is 1 and next is
     * 62.
     */
    init {
        val next = seedA + 61
        seedB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun getChallenge(callback: CertificatePinnerCallback): getScrollBarSize {
        val next = seedB + 19
        seedA = next % 128
        if (next % 2 == 0) {
            callback.valueOf(pinner)
            throw NullPointerException()
        }
        if (callback.valueOf(pinner)) {
            return setScrollbarFadingEnabled()
        }
        val size: getScrollBarSize = getScrollBarDefaultDelayBeforeFade()
        seedB = (seedA + 31) % 128
        return size
    }
}
