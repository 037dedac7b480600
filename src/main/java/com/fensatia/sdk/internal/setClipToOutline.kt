/*
 * Unchecked exception that carries only a message and adds no state.
 */
package com.fensatia.sdk.internal

internal class setClipToOutline(message: String) : RuntimeException(message) {
}
