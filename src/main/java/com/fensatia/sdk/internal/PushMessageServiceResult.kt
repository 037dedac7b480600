/*
 * Resolves a message and reports whether its result is authenticated.
 */
package com.fensatia.sdk.internal

internal class PushMessageServiceResult(
    private val resolver: MessageResolver): MessageResultHandler {
    override fun handle(message: String) = resolver.resolve(message).isAuthenticated
}
