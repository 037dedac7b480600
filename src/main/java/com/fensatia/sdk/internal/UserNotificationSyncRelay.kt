/*
 * Relays user-notification sync callbacks to every listener in the inherited authId collection and
 * is itself a UserNotificationSyncListener. Each of the four callbacks first warns through
 * LoggerHolder when no listener is registered, then forwards the same arguments to each listener
 * in iteration order. With an empty collection nothing is forwarded, and an exception from one
 * listener stops delivery to those after it.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.usernotifications.UserNotification
import com.fensatia.sdk.usernotifications.UserNotificationSyncListener

class UserNotificationSyncRelay : SmartMessageStatus<UserNotificationSyncListener>(), UserNotificationSyncListener {

    override fun onStart(service: Service) {
        checkListeners()
        for(listener in authId)
            listener.onStart(service)
    }

    override fun onComplete(service: Service, notifications: List<UserNotification>) {
        checkListeners()
        for(listener in authId)
            listener.onComplete(service, notifications)
    }

    override fun onUpdate(service: Service, notifications: List<UserNotification>, notificationIds: MutableList<String>) {
        checkListeners()
        for(listener in authId)
            listener.onUpdate(service, notifications, notificationIds)
    }

    override fun onError(service: Service, error: Error) {
        checkListeners()
        for(listener in authId)
            listener.onError(service, error)
    }

    /**
     * Only reports code 5 through LoggerHolder when no listener is held; the callback still runs
     * and reaches nobody.
     */
    private fun checkListeners() {
        // The warning is logged at Log.WARN with a fixed message, once per callback.
        if(authId.isEmpty())
            LoggerHolder.log(Log.WARN, "UserNotificationSyncListener not set")
    }
}
