/*
 * Builds a compact Base64 token that describes an attestation. json places the constructor's hash,
 * algorithm and version, plus a fixed attestation type, into a four-key JSON object, and valueOf
 * encodes that object's UTF-8 bytes. The companion counters tickA and tickB are shared by every
 * instance and are rewritten on each call.
 */
package com.fensatia.sdk.internal

class AttestationDigest(
    private val version: String,
    private val algorithm: setPreferKeepClear,
    private val hash: String
)
    : setAutofillHints {

    companion object {
        private var tickA = 1
        private var tickB = 0

        init {
            val i = tickA + 11
            tickB = i % 128
            if (i % 2 != 0) {
                val i2 = 66 / 0
            }
        }

        /**
         * Every digest reports setWillNotCacheDrawing.PRESENCE as its attestation type, and no
         * constructor argument changes it.
         */
        private fun attestationOf() = run {
            tickB = (tickA + 7) % 128
            val attestation = setWillNotCacheDrawing.PRESENCE
            tickB = (tickA + 53) % 128
            attestation
        }
    }

    private fun hashOf(): String {
        val tick = tickA
        tickB = (tick + 91) % 128
        val next = tick + 51
        tickB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    private fun algorithmOf(): setPreferKeepClear {
        val tick = tickB
        val next = tick + 1
        tickA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        tickA = (tick + 29) % 128
        return algorithm
    }

    private fun versionOf(): String {
        val tick = tickA
        val next = tick + 63
        tickB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        tickB = (tick + 43) % 128
        return version
    }

    /**
     * Keys and values fill the template by position, so the key order is always hash,
     * hash_algorithm, attestation_type, version. For example, hash ab and version 1 give
     * {"hash":"ab","hash_algorithm":…,"attestation_type":…,"version":"1"}.
     */
    private fun json(): String {
        tickB = (tickA + 73) % 128
        return String.format(
            "{\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\"}",
            "hash",
            hashOf(),
            "hash_algorithm",
            algorithmOf().valueOf(),
            "attestation_type",
            attestationOf().valueOf(),
            "version",
            versionOf()
        ).also {
            tickB = (tickA + 1) % 128
        }
    }

    /**
     * Returns the Base64 form of the JSON built by json. The counter updates around that call do
     * not change the returned string.
     */
    override fun valueOf(): String {
        var onErrorSecond = (tickA + 43) % 128

        tickB = onErrorSecond
        onErrorSecond = onErrorSecond % 2
        var bytesVal = json().toByteArray(Charsets.UTF_8)

        // Flag value 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING. The token therefore uses
        // - and _ in place of + and /, contains no line breaks and has no trailing = characters.
        val bytes: String = android.util.Base64.encodeToString(bytesVal, 11)

        val some = 27
        onErrorSecond = (tickB + some) % 128
        tickA = onErrorSecond
        onErrorSecond = onErrorSecond % 2

        return bytes
    }
}
