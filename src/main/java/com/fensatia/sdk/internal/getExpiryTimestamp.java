/*
 * Builds the JSON handshake message that describes the device and application, and reads an auth
 * count back from a response. getAuthId copies config fields under fixed keys and wraps them with
 * buildEnvelope as a "handshake" message. It returns a two-element Vector holding the integer
 * 13568 and then the message text. getChallenge parses a response through the one-argument
 * getAuthId overload, stores its auth_count and then notifies the success callback. A
 * JSONException becomes a RuntimeException that carries only its text.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class getExpiryTimestamp extends getSyncState {
    public static Vector getAuthId(getConfig config) {
        try {
            JSONObject data = new JSONObject();
            data.put("version", config.valueOf);
            data.put("app_type", config.getChallenge);
            data.put("os_privilege", config.AppMultifactor);
            data.put("os_version", config.getAuthId);
            data.put("os_type", config.values);
            data.put("device_language", config.getId);
            data.put("device_make", config.getText);
            data.put("device_model", config.getTitle);
            data.put("application_version", config.getCategory);
            data.put("application_name", config.Auth);
            data.put("application_package", config.getTimestamp);
            data.put("application_build", config.getButtons);
            data.put("provider_id", config.getTextBoxes);
            data.put("os_privilege_context", config.getServiceId);
            data.put("biometric_enrolment_status", config.getMultiFactorType);
            data.put("app_attestation_capability", config.fromString);
            // org.json drops a key whose value is null, so the empty-string fallback keeps
            // access_point in the message.
            data.put("access_point", config.getNameValues != null ? config.getNameValues : "");
            JSONObject message = buildEnvelope("handshake", "1", "data", data);
            Vector result = new Vector();
            // Callers read this Vector by position, so the order of the two elements matters.
            result.addElement(13568);
            result.addElement(message.toString());
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    static void getChallenge(onSuccess success, java.lang.String response) {
        try {
            JSONObject parsed = getAuthId(response);
            // A null parse result skips both the update and the callback, so success is never
            // told.
            if (parsed != null) {
                new getScope().AppMultifactor = parsed.getInt("auth_count");
                success.AppMultifactor();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
