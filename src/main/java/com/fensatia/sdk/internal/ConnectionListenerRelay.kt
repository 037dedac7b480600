/*
 * Fans connection and disconnection events out to every listener in the inherited authId
 * collection, and logs a warning when none are registered or an entry is null.
 */
package com.fensatia.sdk.internal

import android.util.Log
import com.fensatia.sdk.ConnectionContext
import com.fensatia.sdk.listener.ConnectionListener

class ConnectionListenerRelay : SmartMessageStatus<ConnectionListener>(), ConnectionListener {

  override fun onConnected(context: ConnectionContext) {
    // An empty collection only triggers the warning; the loop below then does nothing.
    if (authId.isEmpty()) {
      LoggerHolder.log(Log.WARN, "ConnectionListener not set")
    }
    // The elvis branch runs only for a null entry, and the remaining listeners still get the
    // event.
    authId.forEach { listener ->
      listener?.onConnected(context) ?: LoggerHolder.log(Log.WARN, "Null ConnectionListener in listeners")
    }
  }

  override fun onDisconnected(context: ConnectionContext) {
    if (authId.isEmpty()) {
      LoggerHolder.log(Log.WARN, "ConnectionListener not set")
    }
    authId.forEach { listener ->
      listener?.onDisconnected(context) ?: LoggerHolder.log(Log.WARN, "Null ConnectionListener in listeners")
    }
  }

}
