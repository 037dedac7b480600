/*
 * Provides connect, disconnect and connection-state entry points backed by connectionContext.
 * Connect and disconnect only log and queue a block on the executor, and that block later moves
 * connectionContext to CONNECTING or DISCONNECTING with the matching event. The state query reads
 * connectionContext straight away.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.ConnectionContext
import com.fensatia.sdk.callback.ConnectCallback

class setScrollY(
    private val executor: getForegroundTintBlendMode,
    private val connectionContext: registerForContextMenu
) : getScrollY {

    override fun getChallenge(callback: ConnectCallback?) {
        LoggerHolder.log(Log.DEBUG, "connect")
        // this is the controller itself, and the callback is captured so that it reaches
        // connectionContext together with the CONNECTING step.
        executor.AppMultifactor { performConnect(this, callback) }
    }

    companion object {
        private fun performConnect(navigator: setScrollY, callback: ConnectCallback?) {
            with(navigator) {
                connectionContext.valueOf(
                    ConnectionContext.Action.CONNECTING,
                    ConnectionContext.Event.CONNECT_CALLED,
                    callback
                )
            }
        }

        private fun performDisconnect(navigator: setScrollY) {
            with(navigator) {
                connectionContext.AppMultifactor(
                    ConnectionContext.Action.DISCONNECTING,
                    ConnectionContext.Event.DISCONNECT_CALLED
                )
            }
        }
    }

    override fun valueOf() {
        LoggerHolder.log(Log.DEBUG, "disconnect")
        executor.AppMultifactor { performDisconnect(this) }
    }

    override fun AppMultifactor(): Boolean {
        LoggerHolder.log(Log.DEBUG, "isConnected")
        // Read directly, not through the executor.
        return connectionContext.values()
    }
}
