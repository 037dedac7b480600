package com.fensatia.sdk.internal

import com.google.protobuf.ByteString

internal class setTranslationX(private val listSource: getX, private val singleSource: Fingerprint) : setTranslationZ {

    /**
     * Keeps listSource order, and an empty source gives an empty list. Unlike values(), each item
     * goes through UuidCodec.uuidToBytes first.
     */
    override fun getChallenge(): List<ByteString> {
        val adapted = mutableListOf<ByteString>()
        listSource.getAuthId().forEach {
            adapted.add(ByteString.copyFrom(UuidCodec.uuidToBytes(it)))
        }
        return adapted
    }

    override fun values(): ByteString {
        return ByteString.copyFrom(singleSource.fingerprint())
    }
}
