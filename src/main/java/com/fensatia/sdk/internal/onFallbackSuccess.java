/*
 * Converts a two-level JSON object into a map of maps: each top-level key maps to a map of that
 * nested object's keys and string values. Both levels are HashMaps, so JSON key order is not kept.
 */
package com.fensatia.sdk.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class onFallbackSuccess extends PingCallback {

        static Map<java.lang.String,Map<java.lang.String,java.lang.String>> getAuthId(JSONObject jsonObject) throws JSONException {

                Map<java.lang.String,Map<java.lang.String,java.lang.String>> data = new HashMap<java.lang.String,Map<java.lang.String,java.lang.String>>();

                // A null input yields an empty, mutable map rather than null, so callers can
                // iterate without a null check.
                if(jsonObject == null){
                    return data;
                }

                Iterator outerKeys = jsonObject.keys();
                while (outerKeys.hasNext()) {
                    java.lang.String primaryKey = (java.lang.String) outerKeys.next();

                    // Every top-level value must itself be a JSON object, or getJSONObject throws
                    // and the whole conversion aborts with nothing returned. For example,
                    // {"a":{"x":"1"}} becomes a mapped to {x="1"}.
                    JSONObject jsonObj2 = (JSONObject) jsonObject.getJSONObject(primaryKey);
                    Iterator keys = jsonObj2.keys();
                    Map<java.lang.String, java.lang.String> secondaryData = new HashMap<>();
                    while (keys.hasNext()) {
                        java.lang.String key =  (java.lang.String) keys.next();
                        secondaryData.put(key, jsonObj2.getString(key));
                    }
                    data.put(primaryKey, secondaryData);
                }

                return data;

        }

}
