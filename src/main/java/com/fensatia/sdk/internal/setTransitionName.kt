/*
 * Adapts setElevation sync callbacks into calls on a UserNotificationSyncListener for one Service.
 * Entries go through the setOverScrollMode converter on the calling thread. Only the listener call
 * is handed to the dispatcher's AppMultifactor, as a lambda that invokes a companion helper. Each
 * helper reads the listener and the service from the instance passed to it.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.internal.getLayoutAnimation.getAuthId
import com.fensatia.sdk.usernotifications.UserNotification
import com.fensatia.sdk.usernotifications.UserNotificationSyncListener

internal class setTransitionName(
    private val listener: UserNotificationSyncListener,
    private val service: Service,
    private val converter: setOverScrollMode,
    private val dispatcher: setForegroundTintBlendMode
) : setElevation {

    override fun valueOf(e: Error) {
        dispatcher.AppMultifactor { notifyError(this, e) }
    }

    override fun getChallenge() {
        dispatcher.AppMultifactor { notifyStart(this) }
    }

    override fun values(authIds: List<getAuthId>) {
        // Conversion runs before dispatch, so the listener gets a finished list, and the service
        // id is read from service on each call.
        val userNotifications = converter.values(authIds, serviceId())
        dispatcher.AppMultifactor { notifyComplete(this, userNotifications) }
    }

    override fun AppMultifactor(updatedSmartMessage: ChangeSet) {
        val addedUserNotifications = converter.values(updatedSmartMessage.added, serviceId())
        // Added entries pass through the converter and come out newest first. Removed entries are
        // built separately by ListStringMapper.toStrings.
        val removedUserNotifications = ListStringMapper.toStrings(updatedSmartMessage.removed)
        // Both lists are built before dispatch, and onUpdate gets the added entries as
        // UserNotification objects but the removed ones only as strings.
        dispatcher.AppMultifactor { notifyUpdate(this, addedUserNotifications, removedUserNotifications) }
    }

    private fun serviceId(): String {
        return service.getServiceId()
    }

    companion object {
        /**
         * Companion members can reach the private listener and service only through an instance,
         * so each helper takes one explicitly.
         */
        private fun notifyError(name: setTransitionName, e: Error) {
            name.listener.onError(name.service, e)
        }

        private fun notifyStart(name: setTransitionName) {
            name.listener.onStart(name.service)
        }

        private fun notifyComplete(name: setTransitionName, userNotifications: List<UserNotification>) {
            name.listener.onComplete(name.service, userNotifications)
        }

        private fun notifyUpdate(name: setTransitionName, add: List<UserNotification>, remove: List<String>) {
            name.listener.onUpdate(name.service, add, remove)
        }
    }

}
