/*
 * Builds the JSON handshake request and parses the registration reply. getChallenge copies fields
 * of the request object onto fixed JSON keys, adds a multifactor list, and wraps the body with
 * AttestationRequest.buildEnvelope. It returns a Vector holding 16384 and the envelope text.
 * values reads the protocol version and, on success, registration details, then passes the result
 * to the callback. In both methods a JSONException is rethrown as a RuntimeException.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignupCallback extends PingCallback {
    private static final CertificatePinnerCallback LEGACY_VERSION = new CertificatePinnerCallback("1.0");
    /**
     * Both public constants are built from the same version string.
     */
    public static final CertificatePinnerCallback AppMultifactor = new CertificatePinnerCallback("1.15");

    public static final CertificatePinnerCallback getChallenge = new CertificatePinnerCallback("1.15");

    /**
     * Returns a two-element Vector: the integer 16384 first, then the envelope JSON text. domain's
     * toString becomes the envelope's second argument.
     */
    public static Vector getChallenge(CertificatePinnerCallback domain, removeListener sessionTokenRequest) {
        try {
            JSONObject handshakeBody = new JSONObject();
            handshakeBody.put("app_version", sessionTokenRequest.valueOf);
            handshakeBody.put("app_type", sessionTokenRequest.AppMultifactor);
            handshakeBody.put("app_language", sessionTokenRequest.values);
            handshakeBody.put("device_make", sessionTokenRequest.getChallenge);
            handshakeBody.put("device_model", sessionTokenRequest.getAuthId);
            handshakeBody.put("os_type", sessionTokenRequest.getId);
            handshakeBody.put("os_version", sessionTokenRequest.Auth);
            handshakeBody.put("os_privilege", sessionTokenRequest.getTitle);
            handshakeBody.put("biometric_enrolment_status", sessionTokenRequest.getServiceId);
            handshakeBody.put("app_attestation_capability", sessionTokenRequest.getSelectedButton);
            // android_fingerprint is added when getCategory is set. app_multifactor is added when
            // getText is non-empty, and that text also goes into the body. app_pin is always
            // added, so the array is never empty and the multifactor key is always written.
            JSONArray multifactor = new JSONArray();
            if (sessionTokenRequest.getCategory) {
                multifactor.put("android_fingerprint");
            }
            if (sessionTokenRequest.getText != null && !sessionTokenRequest.getText.isEmpty()) {
                handshakeBody.put("app_multifactor", sessionTokenRequest.getText);
                multifactor.put("app_multifactor");
            }
            multifactor.put("app_pin");
            if (multifactor.length() != 0) {
                handshakeBody.put("multifactor", multifactor);
            }
            handshakeBody.put("supported_feature_version", sessionTokenRequest.getTimestamp);
            handshakeBody.put("secure_data_key", sessionTokenRequest.getTextBoxes);
            handshakeBody.put("device_unix_time", sessionTokenRequest.getButtons);
            // "handshake" is passed as both the first and the third envelope argument.
            JSONObject response = AttestationRequest.buildEnvelope("handshake", domain.toString(), "handshake", handshakeBody);
            Vector result = new Vector<>();
            result.addElement(16384);
            result.addElement(response.toString());
            return result;
        } catch (JSONException e) {
            // Only the exception's string form is kept, not the exception as cause.
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * AppMultifactor is always set. The other fields are filled only when isSuccess(response) holds.
     * The node to read is named by the response's "name" key.
     */
    static void values(onComplete callback, java.lang.String response) {
        try {
            getRegisteredServices result = new getRegisteredServices();
            result.AppMultifactor = parseProtocolVersion(response);
            if (isSuccess(response)) {
                JSONObject jsonResponse = new JSONObject(response);
                JSONObject node = jsonResponse.getJSONObject(jsonResponse.getString("name"));
                result.getAuthId = node.getString("registration_state");
                // registration_state and auth_waiting are required: if either is missing, the
                // method throws and the callback is never called.
                result.values = node.getBoolean("auth_waiting");
                // config_hashes and its otp and cert_pins entries are optional, and absent ones
                // leave those result fields at their defaults.
                if (node.has("config_hashes")) {
                    JSONObject configHashes = node.getJSONObject("config_hashes");
                    if (configHashes.has("otp")) {
                        result.getChallenge = configHashes.getString("otp");
                    }
                    if (configHashes.has("cert_pins")) {
                        result.valueOf = configHashes.getString("cert_pins");
                    }
                }
            }
            callback.values(result);
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
