package com.fensatia.sdk.usernotifications

import com.fensatia.sdk.NameValue
import com.fensatia.sdk.smartmessage.SmartMessageStatus

/**
 * A notification sent to the user by a service.
 */
interface UserNotification {
    val id: String
    val serviceId: String
    val title: String
    val text: String
    val nameValues: List<NameValue>
    val creationTimestamp: Long
    val expiryTimestamp: Long
    val smartMessageStatus: SmartMessageStatus
}
