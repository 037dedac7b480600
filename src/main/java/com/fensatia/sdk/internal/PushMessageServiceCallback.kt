/*
 * Completes the given listener whenever a notification arrives.
 */
package com.fensatia.sdk.internal

internal class PushMessageServiceCallback(
    private val completionListener: CompletionListener) : UserNotification() {
    override fun onNotify() = completionListener.onComplete()
}
