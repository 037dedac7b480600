/*
 * Relays offline auth events from AppMultifactor to an AuthListener through a TaskDispatcher.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth
import com.fensatia.sdk.Service
import com.fensatia.sdk.listener.AuthListener

internal class OfflineAuthForwarder(
    private val listener: AuthListener,
    private val mode: TaskDispatcher
) : setScrollBarDefaultDelayBeforeFade {
    override fun AppMultifactor(service: Service, auth: Auth) {
        // The listener is called only through the dispatcher, which decides when the lambda runs.
        mode.dispatch { listener.onOfflineAuthReceived(service, auth) }
    }
}
