package com.fensatia.sdk.internal

import com.fensatia.sdk.push.config.PushConfig
import com.fensatia.sdk.push.config.PushConfigService

/**
 * Resolved once at construction. getPushConfig may later swap in a new instance built from the
 * source, so earlier callers keep the old one.
 */
internal class getBackgroundTintMode(private val source: setLeftTopRightBottom,
                            private val listener:setBackgroundTintBlendMode
) : PushConfigService {


    private var pushConfig: PushConfig = resolveConfig()

    override fun getPushConfig(): PushConfig {

        // Reload the config from the source whenever the source reports one.
        if (source.values()) {
            pushConfig = buildFromSource()
        }

        return pushConfig
    }

    override fun updatePushConfig(config: PushConfig) {
        // Copies into the current instance instead of replacing it; the listener is told only
        // after all three fields are set.
        pushConfig.senderId = config.senderId
        pushConfig.token = config.token
        pushConfig.pushConfigType = config.pushConfigType

        listener.AppMultifactor()
    }

    private fun resolveConfig(): PushConfig {

        // Take the config from the source when it has one, otherwise start with an empty config.

        return when (source.values()) {
            true -> buildFromSource()
            false -> newEmptyConfig()
        }
    }

    private fun newEmptyConfig(): PushConfig = getForeground()

    private fun buildFromSource(): PushConfig =
            getForeground().apply {
                senderId = source.getChallenge()
                token = source.getAuthId()
                pushConfigType = source.AppMultifactor()
            }

}
