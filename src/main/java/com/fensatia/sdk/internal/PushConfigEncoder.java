package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes a push config as the string that PushConfigStorage keeps; PushConfigDecoder reads it back.
 */
public final class PushConfigEncoder {

    public java.lang.String encode(PushConfig config) {
        try {
            JSONObject json = new JSONObject();
            json.put(PushConfigDecoder.SENDER_ID, config.getSenderId());
            json.put(PushConfigDecoder.TOKEN, config.getToken());
            json.put(PushConfigDecoder.TYPE, config.getPushConfigType().name());
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
