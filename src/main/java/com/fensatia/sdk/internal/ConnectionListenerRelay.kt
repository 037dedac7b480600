package com.fensatia.sdk.internal

import android.util.Log
import com.fensatia.sdk.ConnectionContext
import com.fensatia.sdk.listener.ConnectionListener

class ConnectionListenerRelay : ListenerRegistry<ConnectionListener>(), ConnectionListener {

  /**
   * No listeners only logs a warning; a null entry logs and the rest still run.
   */
  override fun onConnected(context: ConnectionContext) {
    if (listeners.isEmpty()) {
      PushLogger.log(Log.WARN, "ConnectionListener not set")
    }
    listeners.forEach { listener ->
      listener?.onConnected(context) ?: PushLogger.log(Log.WARN, "Null ConnectionListener in listeners")
    }
  }

  /**
   * Same empty and null handling as onConnected.
   */
  override fun onDisconnected(context: ConnectionContext) {
    if (listeners.isEmpty()) {
      PushLogger.log(Log.WARN, "ConnectionListener not set")
    }
    listeners.forEach { listener ->
      listener?.onDisconnected(context) ?: PushLogger.log(Log.WARN, "Null ConnectionListener in listeners")
    }
  }

}
