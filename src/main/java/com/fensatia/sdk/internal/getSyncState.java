/*
 * Unwraps a JSON response in one of three ways. When receipt.result is "success" it returns the
 * "data" object; when the result differs but both "protocol_version" and "name" strings exist it
 * returns null; any other shape or malformed JSON becomes a RuntimeException.
 */
package com.fensatia.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class getSyncState extends AttestationRequest {
    protected static JSONObject getAuthId(java.lang.String json) {
        try {
            JSONObject response = new JSONObject(json);
            if (response.getJSONObject("receipt").getString("result").equals("success")) {
                return response.getJSONObject("data");
            }
            try {
                response.getString("protocol_version");
                response.getString("name");
                return null;
            } catch (JSONException e) {
                throw new RuntimeException(e.toString());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
