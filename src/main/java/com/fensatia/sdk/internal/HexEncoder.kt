@file:JvmName("HexEncoder")

package com.fensatia.sdk.internal

import java.io.IOException

/**
 * Encodes the bytes as a lowercase hex string, two digits per byte.
 */
@Throws(IOException::class)
internal fun toHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it) }
