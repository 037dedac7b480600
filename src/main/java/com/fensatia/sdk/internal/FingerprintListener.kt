/*
 * Handles an enrolment request by passing its headers, body and fields to the enrolment client.
 * From the client's returned headers and params it builds a Transakt record, and then dispatches a
 * callback. On success, that callback dispatches and runs a NotifyListener with the record and
 * with the auth state read for the organisation when onEnrol began. On error, it only logs.
 */
package com.fensatia.sdk.internal

import android.util.Log
import com.fensatia.sdk.Error
import com.fensatia.sdk.callback.ConnectCallback

internal class FingerprintListener(
    private val enrolmentClient: EnrolmentClient,
    private val textBoxProvider: TextBoxProvider,
    private val connectionListener: ConnectionListener,
    private val callbackDispatcher: CallbackDispatcher) : EnrolmentListener {

    override fun onEnrol(enrolmentRequest: EnrolmentRequest, orgId: String) {
        // The auth state is read once, before enrol, and the completion lambda captures it.
        val authState = connectionListener.getAuthState(orgId)
        enrolmentClient.enrol(enrolmentRequest.headers, enrolmentRequest.body, enrolmentRequest.fields) { headers, params ->
            sendEnrolment(enrolmentRequest, headers, params, authState)
        }
    }

    private fun sendEnrolment(
        enrolmentRequest: EnrolmentRequest,
        headers: Map<String, Transakt.Value>,
        params: Map<String, Transakt.Value>,
        authState: AuthState) {

        val enrolmentData = Transakt()
        enrolmentData.category = enrolmentRequest.category
        // the request id is looked up through the request class's static dispatcher
        enrolmentData.requestId = EnrolmentRequest.dispatch(
            arrayOf<Any>(enrolmentRequest), 360921163, -360921163, System.identityHashCode(enrolmentRequest)) as String
        // subjectId stays null when no text boxes are present.
        enrolmentData.subjectId = textBoxProvider.textBoxes?.id
        enrolmentData.state = enrolmentRequest.state
        // The timestamp is whole seconds since the epoch; for example, 1700000000123 ms becomes
        // 1700000000.
        enrolmentData.timestamp = System.currentTimeMillis() / 1000
        enrolmentData.headers = headers
        enrolmentData.params = params
        enrolmentData.service = ServiceAdapter(textBoxProvider.textBoxes, DefaultServiceCallback())

        callbackDispatcher.dispatch(createCallback(authState, enrolmentData))
    }

    private fun createCallback(authState: AuthState, enrolmentData: Transakt) =
        object : ConnectCallback {
            override fun onSuccess() {
                // The value returned by dispatch is run at once here.
                authState.dispatcher.dispatch(NotifyListener(authState, enrolmentData, NotificationCallback())).run()
            }
            override fun onError(error: Error?) {
                Logger.log(Log.ERROR, error.toString())
            }
        }
}
