/*
 * Read-only holder for one call to action. Each getter returns the constructor value it names, and
 * equals, hashCode and toString cover all nine fields in declaration order. The companion counters
 * idTick and serviceTick are shared by all instances and are updated by most methods.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.NameValue
import com.fensatia.sdk.callstoaction.CallToAction
import com.fensatia.sdk.callstoaction.CallToActionType
import com.fensatia.sdk.smartmessage.SmartMessageStatus

class CallToActionImpl(
    private val idValue: String,
    private val serviceIdValue: String,
    private val titleValue: String,
    private val textValue: String,
    private val nameValueList: List<NameValue>,
    private val typeValue: CallToActionType,
    private val creationValue: Long,
    private val expiryValue: Long,
    private val smartStatus: SmartMessageStatus
) : CallToAction {

    companion object {
        private var idTick = 0
        private var serviceTick = 1
    }

    override fun getId(): String {
        val tick = serviceTick + 73
        idTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return idValue
    }

    override fun getServiceId(): String {
        val tick = serviceTick + 71
        idTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return serviceIdValue
    }

    override fun getTitle(): String {
        val tick = serviceTick + 45
        idTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return titleValue
    }

    override fun getText(): String {
        val tick = idTick + 79
        serviceTick = tick % 128
        val next = serviceTick + 7
        idTick = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return textValue
    }

    override fun getType(): CallToActionType {
        val tick = idTick + 19
        serviceTick = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return typeValue
    }

    /**
     * Returns the same list instance that was passed to the constructor. Any change made to that
     * list through another reference shows up here and also in equals and hashCode.
     */
    override fun getNameValues(): List<NameValue> {
        val tick = serviceTick
        idTick = (tick + 5) % 128
        val values = nameValueList
        idTick = (tick + 117) % 128
        return values
    }

    override fun getCreationTimestamp(): Long {
        val tick = serviceTick + 63
        idTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return creationValue
    }

    override fun getExpiryTimestamp(): Long {
        val tick = idTick + 27
        serviceTick = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return expiryValue
    }

    override fun getSmartMessageStatus(): SmartMessageStatus {
        val tick = serviceTick + 43
        idTick = tick % 128
        val status = smartStatus
        val next = idTick + 33
        serviceTick = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return status
    }

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallToActionImpl) {
            return false
        }
        if (idValue != other.idValue) {
            val tick = idTick + 75
            serviceTick = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (serviceIdValue != other.serviceIdValue) {
            return false
        }
        if (titleValue != other.titleValue) {
            return false
        }
        if (textValue != other.textValue) {
            return false
        }
        // List equality compares elements one by one, so two distinct lists holding equal
        // NameValue elements in the same order count as equal.
        if (nameValueList != other.nameValueList) {
            serviceTick = (idTick + 13) % 128
            return false
        }
        // Type and status are compared by reference (===) rather than with equals, so they match
        // only when both sides hold the very same object.
        if (typeValue !== other.typeValue) {
            return false
        }
        if (creationValue != other.creationValue) {
            return false
        }
        if (expiryValue != other.expiryValue) {
            return false
        }
        return smartStatus === other.smartStatus
    }

    /**
     * Combines the nine field hashes with the multiply-by-31 scheme, over the same fields that
     * equals checks, and lets Int overflow wrap. With only two fields a and b this would be
     * a.hashCode()*31 + b.hashCode(), so hashes 2 and 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int {
        serviceTick = (idTick + 43) % 128
        val result = (((((((idValue.hashCode() * 31 + serviceIdValue.hashCode()) * 31 + titleValue.hashCode()) * 31
                + textValue.hashCode()) * 31 + nameValueList.hashCode()) * 31 + typeValue.hashCode()) * 31
                + creationValue.hashCode()) * 31 + expiryValue.hashCode()) * 31 + smartStatus.hashCode()
        val tick = idTick + 65
        serviceTick = tick % 128
        if (tick % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Output has the form CallToActionImpl(id=a, serviceId=s, title=t, text=x, nameValues=[],
     * type=…, creationTimestamp=1, expiryTimestamp=2, smartMessageStatus=…). The type, status and
     * list render through their own toString.
     */
    override fun toString(): String {
        val text = StringBuilder("CallToActionImpl(id=").append(idValue).append(", serviceId=")
            .append(serviceIdValue).append(", title=").append(titleValue).append(", text=").append(textValue)
            .append(", nameValues=").append(nameValueList).append(", type=").append(typeValue)
            .append(", creationTimestamp=").append(creationValue).append(", expiryTimestamp=").append(expiryValue)
            .append(", smartMessageStatus=").append(smartStatus).append(')').toString()
        serviceTick = (idTick + 99) % 128
        return text
    }
}
