/*
 * Hashes the source's UUIDs as a single byte sequence. They are turned into strings, sorted,
 * turned back into UUIDs, and then each one's bytes are appended in that order before one digest
 * call.
 */
package com.fensatia.sdk.internal

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID

internal class UuidFingerprint(
    private val source: getX,
    private val digest: MessageDigest,
) : Fingerprint {
    // Hashes the UUIDs in sorted string order so the result does not depend on their original order
    override fun fingerprint(): ByteArray {
        val uuids = source.getAuthId()
        val strings = sortedStrings(uuids)
        val uuidBytes = UuidCodec.stringsToUuids(strings)
        return digest.digest(concatBytes(uuidBytes))
    }

    companion object {
        private fun sortedStrings(uuids: List<UUID>): List<String> {
            val strings = UuidCodec.uuidsToStrings(uuids)
            strings.sort()
            return strings
        }

        /**
         * An empty list yields an empty array, so the digest is then computed over no input.
         */
        private fun concatBytes(uuids: List<UUID>): ByteArray {
            val output = ByteArrayOutputStream()
            for (uuid in uuids) {
                output.write(UuidCodec.uuidToBytes(uuid))
            }
            return output.toByteArray()
        }
    }
}
