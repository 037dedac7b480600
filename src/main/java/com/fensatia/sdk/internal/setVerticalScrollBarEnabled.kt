/*
 * Declares an exception type that carries only a message string.
 */
package com.fensatia.sdk.internal

class setVerticalScrollBarEnabled(message : String) : Exception(message)
