/*
 * Builds the trust_token request and turns its response into a listener call. getChallenge returns
 * a vector holding a numeric code and the JSON envelope text. getAuthId passes the listener either
 * a token and scope, or an error object that getChallenge fills from the response.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallToAction extends PingCallback {

    private static final CertificatePinnerCallback REQUIRED_VERSION = new CertificatePinnerCallback("1.9");


    public static Vector getChallenge(CertificatePinnerCallback advertisedVersion, java.lang.String scope) throws AttestationService {
        JSONObject json = new JSONObject();
        try {
            // A scope is sent only when it is non-empty, and only to servers at version 1.9 or
            // later; e.g. "1.8" with a scope throws AttestationService, while an empty scope skips
            // the version check.
            if (!android.text.TextUtils.isEmpty(scope)) {

                if (advertisedVersion.valueOf(REQUIRED_VERSION)) {
                    json.put("scope", scope);
                } else {
                    throw new AttestationService();
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }

        JSONObject requestType = buildEnvelope("trust_token", advertisedVersion.toString(), "trust_token", json);

        Vector payloadAndUrl = new Vector();
        payloadAndUrl.addElement(16384);
        payloadAndUrl.addElement(requestType.toString());

        return payloadAndUrl;
    }


    static void getAuthId(onComplete listener, java.lang.String resp) {
        try {
            if (isSuccess(resp)) {
                JSONObject container = new JSONObject(resp);
                // The payload sits under the key named by the response's own "name" field.
                JSONObject trustToken = container.getJSONObject(container.getString("name"));

                getBiometricEnrolmentStatus status = new getBiometricEnrolmentStatus();
                // token is required, and a missing one ends in RuntimeException via JSONException;
                // a missing scope gives an empty string.
                status.valueOf = trustToken.getString("token");
                status.AppMultifactor = trustToken.optString("scope");

                listener.getChallenge(status);
            } else {
                TransaktImpl error = new TransaktImpl();
                getChallenge(resp, error);
                listener.values(error);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
