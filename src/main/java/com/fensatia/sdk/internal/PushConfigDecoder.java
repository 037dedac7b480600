/*
 * Turns the JSON string that PushConfigEncoder writes back into a PushConfig. The key constants
 * are package-visible so that both sides use the same names.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfig;
import com.fensatia.sdk.push.config.PushConfigType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back a push config written by PushConfigEncoder. A missing field gives the config's
 * default ("" or NOT_SPECIFIED).
 */
public final class PushConfigDecoder {
    static final java.lang.String SENDER_ID = "sender_id";
    static final java.lang.String TOKEN = "token";
    static final java.lang.String TYPE = "type";

    public PushConfig decode(java.lang.String encoded) {
        try {
            JSONObject json = new JSONObject(encoded);
            PushConfig config = new getForeground();
            config.setSenderId(json.optString(SENDER_ID));
            config.setToken(json.optString(TOKEN));
            // A missing type falls back to NOT_SPECIFIED's name, but a type name that is present
            // and unknown makes valueOf throw IllegalArgumentException.
            config.setPushConfigType(PushConfigType.valueOf(json.optString(TYPE, PushConfigType.NOT_SPECIFIED.name())));
            return config;
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Stored push config malformed", e);
        }
    }
}
