package com.fensatia.sdk.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a context message's queries: an object of named queries, each an object of string
 * parameters.
 */
final class QueryParser {
    private QueryParser() {
    }

    /** Null when the queries were not sent. */
    static Map<java.lang.String, Map<java.lang.String, java.lang.String>> parse(JSONObject queries) throws JSONException {
        if (queries == null) {
            return null;
        }
        Map<java.lang.String, Map<java.lang.String, java.lang.String>> result = new HashMap<>();
        for (Iterator<java.lang.String> names = queries.keys(); names.hasNext(); ) {
            java.lang.String name = names.next();
            JSONObject query = queries.getJSONObject(name);
            Map<java.lang.String, java.lang.String> parameters = new HashMap<>();
            for (Iterator<java.lang.String> keys = query.keys(); keys.hasNext(); ) {
                java.lang.String key = keys.next();
                parameters.put(key, query.getString(key));
            }
            result.put(name, parameters);
        }
        return result;
    }
}
