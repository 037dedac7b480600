/*
 * Handles incoming bytes for getAuthId in a fixed order. The bytes are parsed into a message,
 * which messageValidator checks. The string s is then resolved to a Service, and the message and
 * service are wrapped in SdkAuth and handed to authDispatcher.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service

internal class getWindowToken(private val authDispatcher: setScrollBarDefaultDelayBeforeFade,
                              private val serviceResolver: getRootView,
                              private val messageValidator: getScrollBarFadeDuration) : setScrollBarSize {

    companion object {
        // Counters driving the opaque branch predicates
        private var seedA = 1
        private var seedB = 0
    }

    @Throws(com.google.protobuf.InvalidProtocolBufferException::class)
    override fun getAuthId(bs: ByteArray, s: String) {
        val i = 2 % 2
        // If parsing throws InvalidProtocolBufferException, nothing after this line runs.
        val message = setViewTranslationCallback.valueOf.getAuthId(bs)
        messageValidator.AppMultifactor(message)
        val service: Service = serviceResolver.getAuthId(s)
        val auth = SdkAuth(message, service)
        authDispatcher.AppMultifactor(service, auth)
        val i1 = seedB + 107
        seedA = i1 % 128
        val i2 = i1 % 2
    }
}
