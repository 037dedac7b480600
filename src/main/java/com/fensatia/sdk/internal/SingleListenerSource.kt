/*
 * Extends the listener collection in SmartMessageStatus with one optional extra listener.
 * setListener stores it, getAuthId returns the inherited listeners followed by it, and
 * AppMultifactor clears it when it matches the listener being removed, then delegates removal to
 * the parent.
 */
package com.fensatia.sdk.internal

import android.util.Log

/**
 * Listener collection that can additionally hold one single listener set through [setListener].
 *
 * @param T Type of the listeners
 */
open class SingleListenerSource<T> : SmartMessageStatus<T>() {

    companion object {
        private var tickA = 0
        private var tickB = 1

        /**
         * Logs the given message at WARN level through LoggerHolder and can be called from
         * subclasses.
         */
        @JvmStatic
        protected fun applyConfig(s: String) {
            val tc = tickB + 107
            tickA = tc % 128
            LoggerHolder.log(Log.WARN, s)
            tickB = (tickA + 7) % 128
        }
    }

    /**
     * Holds at most one listener, and null means none is set. A later setListener replaces the
     * earlier listener.
     */
    private var listener: T? = null

    @Deprecated(
        "Support for single listeners will be deprecated in the future.",
        ReplaceWith("combinedListener.addListener(listener)")
    )
    override fun setListener(value: T) {
        val tick = tickB
        tickA = (tick + 89) % 128
        listener = value
        val next = tick + 95
        tickA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Works on a fresh copy, so adding the single listener never changes the parent's list. With
     * parent listeners [a, b] and single listener c, the result is [a, b, c].
     */
    final override fun getAuthId(): List<T> {
        val arrListVal = ArrayList<T>(super.getAuthId())

        listener?.let {
            val i2 = tickA + 95
            tickB = i2 % 128

            if (i2 % 2 == 0) {
                arrListVal.add(it)
                throw NullPointerException()
            }
            arrListVal.add(it)
            tickB = (tickA + 31) % 128
        }

        return arrListVal
    }

    /**
     * The match uses ==, which means equals. The method returns this so that calls can be chained.
     */
    final override fun AppMultifactor(emitter: T): SmartMessageStatus<T> {
        if (emitter == listener) {
            val tick = tickB
            val i5 = tick + 39
            tickA = i5 % 128
            if (i5 % 2 != 0) {
                listener = null
                throw NullPointerException()
            }

            listener = null
            tickA = (tick + 27) % 128
        }
        super.AppMultifactor(emitter)

        return this
    }
}
