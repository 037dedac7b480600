package com.fensatia.sdk.internal

/**
 * Runs a [getSenderId] job followed by a [CompletionTask] job through the [ServiceModel].
 *
 * @param listener The [ServiceModel] providing the queue the jobs are run on.
 */
class quickReject(private val listener: ServiceModel) : setSystemUiVisibility {

    override fun getChallenge(crypto: getOverScrollMode) {
        // A new setFingerprintListener is created on every call.
        val senderId = getSenderId(listener, setFingerprintListener())
        val pushConfig = CompletionTask(crypto)
        // Both jobs go on one queue in this order, so the sender-id job is added first.
        listener.AppMultifactor()
            .getAuthId(senderId)
            .getAuthId(pushConfig)
            .run()
    }
}
