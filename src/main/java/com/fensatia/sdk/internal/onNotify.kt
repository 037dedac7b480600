package com.fensatia.sdk.internal

/**
 * Runs a [handle] job through the [ServiceModel] for each
 * [STATE_CHECK_REQUEST][getLayoutAnimation.getChallenge.values.STATE_CHECK_REQUEST] or
 * [SYNC_REQUEST][getLayoutAnimation.getChallenge.values.SYNC_REQUEST].
 *
 * @param listener ServiceModel providing the queue the jobs are run on.
 * @property type The [getLayoutAnimation.values] set on each request.
 * @param elevation Passed on to each [handle] job.
 */
internal class onNotify(
    private val listener: ServiceModel,
    private val type: getLayoutAnimation.values,
    private val elevation: setElevation
) : getLeft {

    /**
     * Sends a [STATE_CHECK_REQUEST][getLayoutAnimation.getChallenge.values.STATE_CHECK_REQUEST] built from the text
     * boxes of [count].
     *
     * @param count The category the request is built from.
     */
    override fun getChallenge(count: getLayoutAnimation.getCategory) {
        // Each call builds a new request, and the job is queued and run straight away. Only the
        // request type differs between the two entry points.
        dispatch(handle(listener, count.textBoxes.requestState(getLayoutAnimation.getChallenge.values.STATE_CHECK_REQUEST), elevation))
    }

    /**
     * Sends a [SYNC_REQUEST][getLayoutAnimation.getChallenge.values.SYNC_REQUEST] built from the text boxes of
     * [syncRequest].
     *
     * @param syncRequest The request the text boxes are taken from.
     */
    override fun valueOf(syncRequest: getLayoutAnimation.valueOf) {
        dispatch(handle(listener, syncRequest.textBoxes.requestState(getLayoutAnimation.getChallenge.values.SYNC_REQUEST), elevation))
    }

    /**
     * Builds the request for the receiver and the given request type.
     *
     * @receiver The text boxes of the request.
     * @param requestType The request type.
     * @return Returns the built request.
     */
    private fun setNetworkAvailable.requestState(requestType: getLayoutAnimation.getChallenge.values): setAutoHandwritingEnabled {
        // Every request from this instance carries the same constructor-given type. The builder
        // result is cast back, so a different result type throws ClassCastException here.
        val challenge = getLayoutAnimation.getChallenge.AppMultifactor()
            .AppMultifactor(this)
            .AppMultifactor(requestType)
            .getChallenge(type)
            .getChallenge() as getLayoutAnimation.getChallenge
        return getHasOverlappingRendering.getAuthId.AppMultifactor(challenge)
    }

    /**
     * Runs the request through the listener's queue.
     *
     * @param request The request.
     */
    private fun dispatch(request: handle) {
        // The queue is taken from the listener on every dispatch, and it is run right after this
        // single job is added.
        listener.AppMultifactor()
            .getAuthId(request)
            .run()
    }
}
