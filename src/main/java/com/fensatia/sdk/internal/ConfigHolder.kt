/*
 * Reads challenge and config once at construction, while values() re-reads authId from source on
 * every call and returns true only when the refreshed authId is non-empty.
 */
package com.fensatia.sdk.internal

class ConfigHolder(configSet: onClear, private val source: NetworkHolder, configProvider: onSessionEnded) : onUpdateHandler {
    override val challenge: String = configSet.values()

    override var authId: String = source.valueOf()
        private set

    private val config = configProvider.AppMultifactor()

    override fun AppMultifactor() = config

    override fun values(): Boolean {
        refresh()
        return authId.isNotEmpty()
    }

    private fun refresh() {
        authId = source.values()
    }
}
