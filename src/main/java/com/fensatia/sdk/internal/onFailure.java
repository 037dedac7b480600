/*
 * Builds a two-element Vector for a forward_sync message. The session's values field is placed
 * under "protobuf" in a JSON object, and buildEnvelope wraps that object. Any JSONException is
 * rethrown as FingerprintCallback, carrying the exception's text.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class onFailure extends PingCallback {

    public static Vector getChallenge(CertificatePinnerCallback callback, setAutoHandwritingEnabled session) {
        JSONObject JSON;
        try {
            JSON = new JSONObject();
            JSON.put("protobuf", session.values);
            JSON = buildEnvelope("forward_sync", callback.toString(), "forward_sync", JSON);
            Vector response = new Vector();

            // Element 0 is always the fixed code 16384 and element 1 is the envelope serialised as
            // a string, so callers read them by position.
            Integer httpCode = 16384;
            response.addElement(httpCode);
            response.addElement(JSON.toString());

            return response;

        } catch (JSONException e) {
            throw new FingerprintCallback(e.toString());
        }
    }

}
