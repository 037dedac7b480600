/*
 * Builds a user-agent string from info's id, three parenthesized info fields and a trailing value.
 */
package com.fensatia.sdk.internal

class UserAgentProvider(private val info: onDisconnected): getScaleY {
    override fun getChallenge() = "TransaktSDK/${info.getId()} (${info.Auth()}; ${info.getText()}; ${info.getTitle()}) ${info.values()}"
}
