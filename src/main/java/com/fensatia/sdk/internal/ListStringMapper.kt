/*
 * Maps each item through UuidCodec.uuidOf to its UUID string, keeping input order; an empty list
 * yields an empty list.
 */
package com.fensatia.sdk.internal

class ListStringMapper {

    companion object {
        fun toStrings(list: List<getLayoutAnimation.getAuthId>): List<String> {
            val strings = ArrayList<String>()
            for(listItem in list) {
                strings.add(UuidCodec.uuidOf(listItem).toString())
            }
            return strings
        }
    }
}
