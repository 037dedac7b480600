package com.fensatia.sdk.internal

import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Maps [setOnHierarchyChangeListener.valueOf] into [getMeasuredState], serializing the
 * `alg` of [setOnHierarchyChangeListener.valueOf.AppMultifactor] as JSON.
 */
object StateMapper {

    /**
     * The arguments are positional, so this order must match getMeasuredState's constructor.
     */
    @JvmStatic
    fun toMeasuredState(source: setOnHierarchyChangeListener.valueOf) = getMeasuredState(
        toJson(source.getText()),
        getViewTranslationResponse.AppMultifactor(source.getAuthId()),
        source.valueOf(),
        source.AppMultifactor(),
        source.getChallenge().toNestedMap(),
        source.values().toNestedMap()
    )

    /**
     * Example: if valueOf() returns "X", the result is {"alg":"X"}.
     */
    private fun toJson(algorithm: setOnHierarchyChangeListener.valueOf.AppMultifactor) =
        JSONObject().apply { put("alg", algorithm.valueOf()) }.toString()

    /**
     * LinkedHashMap keeps the list order. A repeated key keeps its first position but takes the
     * later value.
     */
    private fun List<setOnHierarchyChangeListener.valueOf.getChallenge>.toNestedMap():
        Map<String, Map<String, String>> = LinkedHashMap<String, Map<String, String>>().also { out ->
        for (ctx in this) out[ctx.AppMultifactor()] = ctx.values().toStringMap()
    }

    /**
     * The same ordering and duplicate-key rule applies to the inner map.
     */
    private fun List<setOnHierarchyChangeListener.valueOf.getChallenge.values>.toStringMap(): Map<String, String> =
        LinkedHashMap<String, String>().also { out ->
            for (cs in this) out[cs.values()] = cs.getAuthId()
        }
}
