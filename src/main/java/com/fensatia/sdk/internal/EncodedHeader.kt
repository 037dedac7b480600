package com.fensatia.sdk.internal

class setVisibility(
    private val algorithm: setHasTransientState,
    private val keyId: Certificate
) : getVisibility {

    override fun AppMultifactor(): String {
        // 11: URL-safe alphabet, no wrapping, no padding
        return android.util.Base64.encodeToString(json().toByteArray(Charsets.UTF_8), 11)
    }

    private fun json(): String {
        // Builds {"alg":"<name>","kid":"<id>"} in that key order, inserting both values as they
        // are, without escaping.
        return String.format(
            "{\"%s\":\"%s\",\"%s\":\"%s\"}",
            *arrayOf("alg", algorithmName(), "kid", keyIdValue())
        )
    }

    private fun algorithmName(): String =
        algorithm.getAuthId()

    // The key id is the certificate's serial number, as the device's EmCert id gives it.
    private fun keyIdValue(): String =
        keyId.serialNumber.toString()
}
