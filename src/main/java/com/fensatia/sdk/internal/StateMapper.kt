/*
 * Converts a Messages.Message into getMeasuredState field by field: the nested algorithm becomes a
 * JSON string, the data goes through UuidCodec.asString, and items and extras become nested string
 * maps keyed by label.
 */
package com.fensatia.sdk.internal

import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Maps [Messages.Message] into [getMeasuredState], serializing the
 * `alg` of [Messages.Message.Nested] as JSON.
 */
internal object StateMapper {

    @JvmStatic
    fun toMeasuredState(source: Messages.Message) = getMeasuredState(
        toJson(source.getNested()),
        UuidCodec.asString(source.getData()),
        source.getNumber(),
        source.getTotal(),
        source.getItems().toNestedMap(),
        source.getExtras().toNestedMap()
    )

    /**
     * Example: if getValue() returns "X", the result is {"alg":"X"}.
     */
    private fun toJson(algorithm: Messages.Message.Nested) =
        JSONObject().apply { put("alg", algorithm.getValue()) }.toString()

    /**
     * The LinkedHashMap keeps labels in list order; a repeated label keeps its first position but
     * takes the later entries.
     */
    private fun List<Messages.Message.Challenge>.toNestedMap():
        Map<String, Map<String, String>> = LinkedHashMap<String, Map<String, String>>().also { out ->
        for (ctx in this) out[ctx.getLabel()] = ctx.getEntries().toStringMap()
    }

    /**
     * Repeated keys follow the same rule: the last value wins.
     */
    private fun List<Messages.Message.Challenge.Entry>.toStringMap(): Map<String, String> =
        LinkedHashMap<String, String>().also { out ->
            for (cs in this) out[cs.getKey()] = cs.getVal()
        }
}
