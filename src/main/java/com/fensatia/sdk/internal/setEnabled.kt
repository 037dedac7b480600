/*
 * Unchecked exception carrying only a message; setClickable throws it when signing fails.
 */
package com.fensatia.sdk.internal

internal class setEnabled(message: String) : RuntimeException(message) {
}
