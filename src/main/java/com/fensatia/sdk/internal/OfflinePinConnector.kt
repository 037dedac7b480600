/*
 * Turns an entered PIN into a connection attempt. onPin asks the AuthRequester for challenge and
 * category values, then fills a ConnectionContext from the auth state and the current service. It
 * then connects and, on success, runs a PushTask through the listener's task runner. Connection
 * errors are only reported through PushConfig, so the listener is not told of them here.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.callback.ConnectCallback
import com.fensatia.sdk.internal.ConnectionContext.Value

class OfflinePinConnector(
    private val authRequester: AuthRequester,
    private val serviceProvider: ServiceProvider,
    private val listenerFactory: NotifyListener,
    private val connector: Connector) : PinListener {

    override fun onPin(state: AuthState, pin: String) {
        // The listener is derived from the PIN before the request is made, so the request callback
        // captures it.
        val listener = listenerFactory.listenerFor(pin)

        authRequester.request(state.authType(), state.category(), state.payload()) { challengeValues, categoryValues ->
            connectWithContext(state, challengeValues, categoryValues, listener)
        }
    }

    private fun connectWithContext(
        state: AuthState,
        challengeValues: Map<String, Value>,
        categoryValues: Map<String, Value>,
        listener: FingerprintListener) {

        val context = ConnectionContext()
        context.text = state.text()
        context.time = state.time()
        // currentService() is read twice, here and for the Credential, and a null service leaves
        // serviceId null.
        context.serviceId = serviceProvider.currentService()?.id
        context.id = state.id()
        // timestamp in seconds
        context.nonce = System.currentTimeMillis() / 1000
        context.challengeValues = challengeValues
        context.categoryValues = categoryValues
        context.auth = Credential(serviceProvider.currentService(), CredentialDelegate())

        connector.connect(createConnectCallback(listener, context))
    }

    private fun createConnectCallback(
        listener: FingerprintListener,
        context: ConnectionContext
    ): ConnectCallback {
        return object : ConnectCallback {
            override fun onSuccess() {
                // once connected, run the push task for this context
                listener.taskRunner()
                    .wrap(PushTask(listener, context, PushConfigTask()))
                    .run()
            }

            override fun onError(error: Error?) {
                PushConfig.report(6, error.toString())
            }
        }
    }
}
