/*
 * Holds one user notification as an immutable data class implementing UserNotification, so equals,
 * hashCode and copy cover all eight constructor properties.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.NameValue
import com.fensatia.sdk.smartmessage.SmartMessageStatus
import com.fensatia.sdk.usernotifications.UserNotification

internal data class setTextDirection(
    override val id: String,
    override val serviceId: String,
    override val title: String,
    override val text: String,
    override val nameValues: List<NameValue>,
    override val creationTimestamp: Long,
    override val expiryTimestamp: Long,
    override val smartMessageStatus: SmartMessageStatus
) : UserNotification {

    /**
     * Replaces the generated toString to print the label UserNotificationImpl instead of the class
     * name, while still listing every property.
     */
    override fun toString(): String =
        "UserNotificationImpl(id=$id, serviceId=$serviceId, title=$title, text=$text, nameValues=$nameValues, " +
            "creationTimestamp=$creationTimestamp, expiryTimestamp=$expiryTimestamp, smartMessageStatus=$smartMessageStatus)"
}
