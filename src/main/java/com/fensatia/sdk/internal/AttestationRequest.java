/*
 * Builds and reads JSON protocol messages, each carrying a name, a protocol_version and a payload
 * object under a key the caller chooses, optionally with a status block; every JSONException
 * surfaces as a RuntimeException holding only the exception's text.
 */
package com.fensatia.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class AttestationRequest {
    /**
     * Build a message with the given data without service status.
     */
    public static JSONObject buildEnvelope(java.lang.String externalName, java.lang.String protocolVersion, java.lang.String payloadName, JSONObject data) {
        try {
            // For ("auth", "1.0", "auth", data) this yields
            // {"name":"auth","protocol_version":"1.0","auth":data}.
            JSONObject envelope = new JSONObject();
            envelope.put("name", externalName);
            envelope.put("protocol_version", protocolVersion);
            envelope.put(payloadName, data);
            return envelope;
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    /**
     * Build a message with the given data and service status.
     */
    public static JSONObject buildWithStatus(java.lang.String externalName, java.lang.String protocolVersion, java.lang.String payloadName, JSONObject data, getPushConfigService serviceStatus) {
        try {
            JSONObject status = new JSONObject();
            status.put("code", serviceStatus.getAuthId);
            // Only code 0 counts as success; any other code, negative ones included, marks failure
            // and adds the message taken from valueOf.
            if (serviceStatus.getAuthId == 0) {
                status.put("result", "success");
            }
            else {
                status.put("result", "failure");
                status.put("message", serviceStatus.valueOf);
            }

            // The status object is attached after the envelope is built, as a fourth top-level key
            // "status".
            JSONObject envelope = buildEnvelope(externalName, protocolVersion, payloadName, data);
            envelope.put("status", status);
            return envelope;
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    public static java.lang.String parseName(java.lang.String json) {
        try {
            JSONObject root = new JSONObject(json);
            return root.getString("name");
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    public static CertificatePinnerCallback parseProtocolVersion(java.lang.String json) {
        try {
            JSONObject root = new JSONObject(json);
            return new CertificatePinnerCallback(root.getString("protocol_version"));
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    public static boolean isSuccess(java.lang.String json) {
        try {
            // Reads result from the top-level receipt object; a missing receipt or result throws,
            // and only the exact string "success" returns true.
            JSONObject receipt = new JSONObject(json).getJSONObject("receipt");
            return receipt.getString("result").equals("success");
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }
}
