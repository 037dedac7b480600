package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransaktSDKCallback extends PingCallback {
    /**
     * Minimum protocol version needed to send a credential with signup.
     */
    private static final CertificatePinnerCallback protocolVersion = new CertificatePinnerCallback("1.5");

    public static Vector valueOf(CertificatePinnerCallback version, SignupRequest message) throws AttestationService {
        try {
            JSONObject content = new JSONObject();
            content.put("signup_code", message.signupCode);
            // A null or empty credential is left out, and then any protocol version is accepted.
            if (!android.text.TextUtils.isEmpty(message.credential)) {
                // sending a credential needs at least this protocol version
                if (!version.valueOf(protocolVersion)) {
                    throw new AttestationService();
                }

                content.put("credential", message.credential);
            }

            JSONObject json = buildEnvelope("signup", version.toString(), "signup", content);
            Vector data = new Vector();
            // Outgoing requests carry tag 16384, while parsed responses are expected under 16512.
            data.addElement(16384);
            data.addElement(json.toString());
            return data;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    static void handleSignupResponse(onComplete cb, java.lang.String message) {
        try {
            JSONObject json = new JSONObject(message);
            // Only a successful receipt triggers onSignup, as for the other status replies. The
            // body must exist under the name key but none of its fields are read.
            if (isSuccess(message) && json.getJSONObject(json.getString("name")) != null) {
                cb.onSignup();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
