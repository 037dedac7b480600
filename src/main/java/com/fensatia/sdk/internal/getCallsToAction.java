/*
 * Builds an auth_event message from a setNotifyListener and returns it as a two-element Vector: an
 * integer code, then the JSON text.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class getCallsToAction extends getSyncState {

    public static Vector AppMultifactor(setNotifyListener notifyListener)  {
        try {
            JSONObject message = new JSONObject();
            message.put("service_id", notifyListener.values);
            message.put("auth_id", notifyListener.getAuthId);
            message.put("event", notifyListener.getChallenge);

            JSONObject data = buildEnvelope("auth_event", "1", "data", message);
            Vector vector = new Vector();
            // The code is autoboxed to an Integer and always sits at index 0, ahead of the payload
            // string.
            vector.addElement(13568);
            vector.addElement(data.toString());

            return vector;
        } catch (JSONException e) {
            // Only the exception's text is kept, so the original cause is not attached.
            throw new RuntimeException(e.toString());
        }
    }

}
