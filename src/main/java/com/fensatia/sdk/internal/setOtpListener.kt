package com.fensatia.sdk.internal

internal class setOtpListener : setConnectionListener {
    private var registeredServices: getRegisteredServices? = null

    override fun getChallenge(): getRegisteredServices? {
        return registeredServices
    }

    override fun valueOf(services: getRegisteredServices) {
        registeredServices = services
    }

    /**
     * True once valueOf has stored services; nothing in this class clears them again.
     */
    override fun getAuthId(): Boolean {
        return registeredServices != null
    }
}
