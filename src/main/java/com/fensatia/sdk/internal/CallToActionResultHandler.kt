package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.callstoaction.CallToAction
import com.fensatia.sdk.callstoaction.InitiateCallToActionCallback

/**
 * Turns call-to-action outcomes into dispatched callback calls, each paired with the service named
 * by the action's serviceId.
 */
class CallToActionResultHandler(
    private val services: ServiceRegistry, private val dispatcher: Dispatcher,
    private val callback: InitiateCallToActionCallback
) : CallToActionObserver {

    override fun onInitiated(action: CallToAction) {
        // The lookup runs before dispatch, when the event arrives, rather than when the callback
        // runs.
        val service = resolveService(action)
        dispatcher.dispatch(object : Runnable {
            override fun run() {
                callback.onSuccess(service, action)
            }
        })
    }

    override fun onFailed(action: CallToAction, error: Error) {
        val service = resolveService(action)
        dispatcher.dispatch(object : Runnable {
            override fun run() {
                callback.onError(service, error, action)
            }
        })
    }

    private fun resolveService(action: CallToAction): Service {
        return services.getService(action.serviceId)
    }
}
