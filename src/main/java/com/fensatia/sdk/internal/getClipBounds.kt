package com.fensatia.sdk.internal

class getClipBounds : PushPayloadClassifier {

    override fun resolve(map: Map<String, String>): getLeftPaddingOffset {
        // Checked in order, so a map with encrypted_payload, uuid and fensatia is AUTH.
        // encrypted_payload without uuid falls through.
        return when {
            hasEncryptedPayload(map) -> getLeftPaddingOffset.AUTH
            hasFensatiaKey(map) -> getLeftPaddingOffset.FENSATIA
            else -> getLeftPaddingOffset.UNRECOGNIZED
        }
    }

    private fun hasEncryptedPayload(map: Map<String, String>) =
            map.containsKey("encrypted_payload") && map.containsKey("uuid")

    private fun hasFensatiaKey(map: Map<String, String>) =
            map.containsKey("fensatia")

}
