/*
 * Resolves a service id through provider.valueOf and passes the result to isRect.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service

class ServiceFactory(private val provider: CoreListener) : ServiceSupplier {
    override fun getAuthId(serviceId: String): Service = isRect(provider.valueOf(serviceId))
}
