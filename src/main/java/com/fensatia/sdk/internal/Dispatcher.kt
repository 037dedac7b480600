/*
 * Asks client to run a call and saves key and value into the store as a getTooltipText only after
 * its callback reports success.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Error
import com.fensatia.sdk.callback.ConnectCallback

class translate(
    private val store: contains,
    private val client: getScrollY
) {

    fun getChallenge(key: String, value: String?) {
        client.getChallenge(object : ConnectCallback {
            override fun onSuccess() {
                save(getTooltipText(key, value))
            }

            override fun onError(e: Error) {
                // The Error passed in is dropped: nothing is saved, and only a
                // PushConfigType.values message is logged at ERROR level.
                LoggerHolder.log(Log.ERROR, PushConfigType.values)
            }
        })
    }

    private fun save(text: getTooltipText) {
        store.AppMultifactor(text)
    }
}
