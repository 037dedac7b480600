/*
 * Exposes the user notifications of one service. The sync state comes from the status provider,
 * and the list is fetched from the repository by type and service id and then passed through the
 * mapper. Read and unread marks go to the updater one notification at a time. Each bulk mark calls
 * the single mark once per item, so an empty list sends nothing.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service
import com.fensatia.sdk.smartmessage.SmartMessageStatus
import com.fensatia.sdk.usernotifications.UserNotification
import com.fensatia.sdk.usernotifications.UserNotificationService
import com.fensatia.sdk.usernotifications.UserNotificationSyncState

internal class UserNotificationServiceImpl(
    private val statusProvider: setRight,
    private val repository: getStateListAnimator,
    private val service: Service,
    private val updater: getAccessibilityDelegate,
    private val mapper: setOverScrollMode
) : UserNotificationService {
    override fun getSyncState(): UserNotificationSyncState {
        // This has no else branch, so adding a setZ value stops this from compiling until it
        // is mapped here.
        return when (statusProvider.getAuthId()) {
            setZ.SYNCING -> UserNotificationSyncState.SYNCING
            setZ.SYNCED -> UserNotificationSyncState.SYNCED
            setZ.ERROR -> UserNotificationSyncState.ERROR
        }
    }

    /**
     * The service id is read once and passed to both the repository query and the mapper, so both
     * use the same id.
     */
    override fun getUserNotifications(): MutableList<UserNotification?> {
        val serviceId = service.getServiceId()
        return mapper.values(
            repository.values(getLayoutAnimation.values.USER_NOTIFICATION, serviceId),
            serviceId
        ).toMutableList()
    }

    override fun markAsRead(notification: UserNotification) {
        updateStatus(SmartMessageStatus.READ, notification)
    }

    override fun markAllAsRead(notifications: List<UserNotification>) {
        for (notification in notifications) markAsRead(notification)
    }

    override fun markAsUnread(notification: UserNotification) {
        updateStatus(SmartMessageStatus.UNREAD, notification)
    }

    override fun markAllAsUnread(notifications: List<UserNotification>) {
        for (notification in notifications) markAsUnread(notification)
    }

    /**
     * Sends the new status with the user-notification type and the notification's own id and
     * service id, not this service's id, so a notification keeps the service id it carries.
     */
    private fun updateStatus(status: SmartMessageStatus, notification: UserNotification) {
        updater.AppMultifactor(
            status, getAccessibilityNodeProvider.USER_NOTIFICATION, notification.id,
            notification.serviceId
        )
    }
}
