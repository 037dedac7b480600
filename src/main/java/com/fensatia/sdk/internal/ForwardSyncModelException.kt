/*
 * Runtime exception whose message prefixes the given text with a fixed label.
 */
package com.fensatia.sdk.internal

class setStateListAnimator(message: String) : RuntimeException("ForwardSyncModel not implemented: $message") {
    companion object
}
