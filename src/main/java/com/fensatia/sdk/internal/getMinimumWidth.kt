/*
 * Wraps another setMinimumHeight and screens each ConfigHashInfo before passing it on. A hashValue
 * of length zero is answered with false here; any other value goes to the delegate, whose answer
 * is returned unchanged.
 */
package com.fensatia.sdk.internal

internal class getMinimumWidth(private val delegate: setMinimumHeight) : setMinimumHeight {
    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
    }

    /**
     * The delegate is not consulted for an empty hashValue.
     */
    override fun getChallenge(url: ConfigHashInfo): Boolean {
        val unused: Int = 2 % 2
        // The !! throws NullPointerException when hashValue is null, so null is not treated
        // the same as empty.
        return if ((url.hashValue as CharSequence?)!!.length == 0) {
            val current: Int = stateA
            val first: Int = current + 41
            stateB = first % 128
            first % 2
            val second: Int = current + 107
            stateB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            false
        } else {
            delegate.getChallenge(url)
        }
    }
}
