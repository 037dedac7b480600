/*
 * Builds and reads JSON messages of type t_data_event. create checks the caller's protocol version
 * against version 1.1 through valueOf, then wraps the event's valueOf field as payload in an
 * envelope from buildEnvelope. It returns a Vector holding 16384 followed by the message text.
 * dispatch parses incoming text and notifies the handler.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataEventMessage extends PingCallback {
    private static final CertificatePinnerCallback version = new CertificatePinnerCallback("1.1");

    static void dispatch(onComplete handler, java.lang.String str) {
        try {
            JSONObject json = new JSONObject(str);
            // getJSONObject throws JSONException rather than returning null when the member named
            // by the name field is missing or is not an object, so that case ends in the
            // RuntimeException below.
            if (json.getJSONObject(json.getString("name")) != null) {
                handler.onDataEvent();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public static Vector create(CertificatePinnerCallback protocolVersion, get event) throws AttestationService {
        if (protocolVersion.valueOf(version)) {
            try {
                JSONObject json = new JSONObject();
                json.put("payload", event.valueOf);
                JSONObject message = buildEnvelope("t_data_event", protocolVersion.toString(), "t_data_event", json);
                Vector vector = new Vector();
                vector.addElement(Integer.valueOf(16384));
                vector.addElement(message.toString());
                return vector;
            } catch (JSONException e) {
                throw new RuntimeException(e.toString());
            }
        } else {
            // A version that fails the check gets AttestationService instead of a message.
            throw new AttestationService();
        }
    }
}
