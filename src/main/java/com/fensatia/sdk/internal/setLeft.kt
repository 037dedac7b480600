/*
 * Routes each forward-sync message to the bottom handler by its type. A waiting message only
 * signals the handler. A sync response or a state-check response first has its raw content bytes
 * parsed into a typed object, which is then passed on.
 */
package com.fensatia.sdk.internal

/**
 * Dispatches forward-sync messages to [setBottom] according to their type.
 */
internal class setLeft(
    private val bottom: setBottom
) {

    fun getChallenge(message: getLayoutAnimation.getChallenge) {

        val content = message.values()
        when (message.valueOf()) {
            getLayoutAnimation.getChallenge.values.SYNC_WAITING -> waiting()
            getLayoutAnimation.getChallenge.values.SYNC_RESPONSE -> syncResponse(content)
            getLayoutAnimation.getChallenge.values.STATE_CHECK_RESPONSE -> stateCheck(content)
            // A missing type and any unlisted type raise the same error, so callers cannot tell
            // the two cases apart.
            null -> throw getClipToOutline("Invalid ForwardSync message received.")
            else -> throw getClipToOutline("Invalid ForwardSync message received.")
        }
    }

    private fun waiting() {
        bottom.getChallenge()
    }

    private fun stateCheck(content: com.google.protobuf.ByteString) {

        val id = getLayoutAnimation.getId.AppMultifactor(content)
        bottom.values(id)
    }

    private fun syncResponse(content: com.google.protobuf.ByteString) {

        val response = getLayoutAnimation.AppMultifactor.AppMultifactor(content)
        bottom.values(response)
    }

}
