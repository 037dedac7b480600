package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth
import com.fensatia.sdk.Service

/**
 * Takes an offline auth received for a service (OfflineAuthForwarder hands it to the auth listener).
 */
interface setScrollBarDefaultDelayBeforeFade {
    fun AppMultifactor(service: Service, auth: Auth)
}
