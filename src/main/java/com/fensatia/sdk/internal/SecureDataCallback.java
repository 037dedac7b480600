/*
 * Builds the OTP request and parses the reply into SecureSessionData. getChallenge wraps the
 * device time in an envelope and returns a two-element Vector holding the constant 16384 and the
 * JSON text. parseSecureData reads the payload, scales durations, stamps the receive time and
 * hands the result to the callback. Both turn JSONException into RuntimeException.
 */
package com.fensatia.sdk.internal;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureDataCallback extends PingCallback {

    public static Vector getChallenge(CertificatePinnerCallback version, TransaktSDK transaktSDK) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("device_unix_time", transaktSDK.timestamp);
            JSONObject request = buildEnvelope("otp", version.toString(), "otp", payload);

            Vector output = new Vector();
            output.addElement(16384);
            output.addElement(request.toString());
            return output;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    static void parseSecureData(onComplete callback, java.lang.String response) {
        try {
            JSONObject root = new JSONObject(response);
            // The payload sits under the key named by the root's "name" field, so
            // {"name":"otp","otp":{...}} reads the inner "otp" object.
            JSONObject payload = root.getJSONObject(root.getString("name"));

            SecureSessionData secureSessionData = new SecureSessionData();
            secureSessionData.seed = SeedParser.parse(payload.getString("seed"));
            secureSessionData.counter = PinConstraints.AppMultifactor(0L);
            secureSessionData.pinEnabled = payload.getBoolean("pin_enabled");
            // The value is multiplied by 1000, so 30 is stored as 30000; ttl below is scaled the
            // same way.
            secureSessionData.pinTimeout = payload.getLong("pin_timeout") * 1000L;
            secureSessionData.displayName = payload.getString("display_name");
            // The cast to byte wraps values above 127 to negative numbers.
            secureSessionData.length = (byte) payload.getInt("length");
            secureSessionData.constraints = payload.getInt("constraints");
            secureSessionData.ttl = payload.getLong("ttl") * 1000L;
            secureSessionData.otpType = payload.getInt("otp_type");
            // time_step is optional and defaults to 0.
            secureSessionData.timeStep = payload.has("time_step") ? payload.getInt("time_step") : 0;
            // This is milliseconds since the epoch, taken when parsing happens.
            secureSessionData.receivedAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
            callback.getChallenge(secureSessionData);
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    private static final CertificatePinnerCallback VERSION = new CertificatePinnerCallback("1.0");
}
