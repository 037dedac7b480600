/*
 * Forwards each service event to the auth listener as an offline auth, making the call through the
 * foreground executor.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth
import com.fensatia.sdk.Service
import com.fensatia.sdk.listener.AuthListener

internal class PushMessageType(
    private val listener: AuthListener,
    private val executor: ForegroundExecutor) : ServiceEventListener {

    override fun onServiceEvent(service: Service, auth: Auth) =
        executor.execute { listener.onOfflineAuthReceived(service, auth) }
}
