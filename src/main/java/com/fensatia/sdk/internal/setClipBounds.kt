/*
 * Carries a push message type and a Service as a PushMessageServiceResult; two instances are equal
 * when both fields match.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service
import com.fensatia.sdk.push.PushMessageServiceResult
import com.fensatia.sdk.push.PushMessageType

internal class setClipBounds(
    private val type: PushMessageType,
    private val service: Service,
) : PushMessageServiceResult {
    override fun getType() = type

    override fun getService() = service

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is setClipBounds) return false
        if (type != other.type) return false
        return service == other.service
    }

    /**
     * Combines the fields as type*31 + service with wrapping Int arithmetic, so equal instances
     * always get equal hashes.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + service.hashCode()

    override fun toString(): String = "PushMessageResultDto(type=$type, service=$service)"
}
