/*
 * Holds a payload, a model and a service id, returning each through its own getter and comparing
 * instances field by field, so equal instances also hash alike.
 */
package com.fensatia.sdk.internal

internal class setAnimationMatrix(
    private val payload: getLayoutAnimation.getAuthId,
    private val model: getLayoutAnimation.values,
    private val serviceId: String,
) {
    fun getAuthId(): getLayoutAnimation.getAuthId = payload

    fun AppMultifactor(): getLayoutAnimation.values = model

    fun getChallenge(): String = serviceId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is setAnimationMatrix) return false
        if (payload != other.payload) return false
        if (model != other.model) return false
        return serviceId == other.serviceId
    }

    override fun hashCode(): Int {
        // Folds the three hashes as (p*31 + m)*31 + s in Int arithmetic, where overflow wraps;
        // e.g. hashes 1, 2, 3 give (31+2)*31+3 = 1026.
        return (payload.hashCode() * 31 + model.hashCode()) * 31 + serviceId.hashCode()
    }

    override fun toString(): String {
        return "ForwardSyncStoreEntry(payload=$payload, model=$model, serviceId=$serviceId)"
    }
}
