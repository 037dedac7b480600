package com.fensatia.sdk.internal

/**
 * The kind of a stored config hash (HashType); id is the number PushConfigStore stores for it.
 */
enum class setScrollX(val id: Int) {
    OTP(0),
    CERT_PINS(1)
}
