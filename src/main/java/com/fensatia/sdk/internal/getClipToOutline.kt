/*
 * Exception carrying only a message; only module-internal code can construct it.
 */
package com.fensatia.sdk.internal

class getClipToOutline internal constructor(message: String) : Exception(message)
