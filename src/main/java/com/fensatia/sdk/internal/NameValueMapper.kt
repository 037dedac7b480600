/*
 * Copies each NamedValue into a NameValuePair in input order; an empty input yields an empty list.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.NameValue

class NameValueMapper {
  companion object {
    fun toNameValues(names: List<NamedValue>): List<NameValue> {
      val nameValues = mutableListOf<NameValue>()
      names.forEach {
        nameValues.add(NameValuePair(it.name, it.value))
      }
      return nameValues
    }
  }
}
