package com.fensatia.sdk.internal

internal class DefaultConnectionState : ConnectionState {
    private var registeredServices: getRegisteredServices? = null

    override fun getServices(): getRegisteredServices? {
        return registeredServices
    }

    override fun setServices(services: getRegisteredServices) {
        registeredServices = services
    }

    /**
     * True once setServices has stored services; nothing in this class clears them again.
     */
    override fun isConnected(): Boolean {
        return registeredServices != null
    }
}
