/*
 * Immutable name and value pair exposed through the NameValue interface. Equality and hashing use
 * both strings, so equal pairs behave as the same key in sets and maps.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.NameValue

internal class NameValuePair(
    private val name: String,
    private val value: String
) : NameValue {

    override fun getName(): String = name

    override fun getValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameValuePair) return false
        if (name != other.name) return false
        return value == other.value
    }

    override fun hashCode(): Int = 31 * name.hashCode() + value.hashCode()

    override fun toString(): String = "CallToActionNameValue(name=$name, value=$value)"
}
