package com.fensatia.sdk.internal

/**
 * A config hash: the service it belongs to, its kind and its value (ConfigHashImpl).
 */
interface ConfigHashInfo {
    val serviceId: String
    val hashType: setScrollX
    val hashValue: String
}
