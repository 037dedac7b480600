/*
 * Builds the "auth_answer" message and parses its reply. getChallenge puts the auth id into a JSON
 * object. When the push config's getAuthId is 0, it adds the answer: text fields, an optional PIN,
 * the subject reply, and a "multifactor" block of fingerprint, app multifactor and app PIN
 * results. The answer and the server's data are then signed as a compact JWS with the credential
 * in tData.getTitle. values turns a successful reply into a StringHolder for the callback. encode
 * and signToken supply the base64url parts and signatures for both signing steps.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppPinCallback extends PingCallback {
    private static final CertificatePinnerCallback certificateVersion = new CertificatePinnerCallback("1.0");

    public static Vector getChallenge(CertificatePinnerCallback certificatePinnerCallback, TData tData, getPushConfigService getpushconfigservice) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("auth_id", tData.getAuthId);
            // The answer is attached only when getAuthId is 0. Otherwise the message carries just
            // auth_id plus the status that buildWithStatus adds.
            if (getpushconfigservice.getAuthId == 0) {
                JSONArray jSONArray = new JSONArray();
                for (int i = 0; i < tData.values.length; i++) {
                    jSONArray.put(tData.values[i]);
                }
                JSONObject jSONObject2 = new JSONObject();
                // The PIN is left out when it is null or empty; otherwise its bytes are sent
                // base64url-encoded.
                if (tData.valueOf != null && tData.valueOf.length != 0) {
                    jSONObject2.put("pin", encode(tData.valueOf));
                }
                jSONObject2.put("subject_reply", tData.AppMultifactor);
                jSONObject2.put("text_fields", jSONArray);
                JSONObject jSONObject3 = new JSONObject();
                if (tData.getText != null) {
                    // When a fingerprint credential is present, its types are listed as
                    // "certificates" under multifactor_context.android_fingerprint.
                    if (tData.getText.values != null) {
                        Credential getcredential = tData.getText.values;
                        JSONObject jSONObject4 = new JSONObject();
                        java.lang.String[] authId = getcredential.getTypes();
                        JSONArray jSONArray2 = new JSONArray();
                        for (java.lang.String str3 : authId) {
                            jSONArray2.put(str3);
                        }
                        jSONObject4.put("certificates", jSONArray2);
                        JSONObject jSONObject5 = new JSONObject();
                        jSONObject5.put("android_fingerprint", jSONObject4);
                        jSONObject.put("multifactor_context", jSONObject5);
                    }
                    jSONObject3.put("android_fingerprint", buildAndroidResult(tData.getCategory, tData.getAuthId, tData.getText));
                }
                if (tData.getId != null) {
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.putOpt("response", tData.getId.AppMultifactor);
                    jSONObject6.put("result", tData.getId.getAuthId);
                    jSONObject3.put("app_multifactor", jSONObject6);
                }
                if (tData.Auth != null) {
                    if (tData.Auth.AppMultifactor != null) {
                        JSONObject jSONObject7 = new JSONObject();
                        jSONObject7.put("encrypted_app_pin", tData.Auth.AppMultifactor);
                        JSONObject jSONObject8 = new JSONObject();
                        jSONObject8.put("app_pin", jSONObject7);
                        // If the fingerprint context above was also set, this put replaces
                        // multifactor_context, so only the app_pin context remains.
                        jSONObject.put("multifactor_context", jSONObject8);
                    }
                    TData.getChallenge getchallenge = tData.Auth;
                    JSONObject jSONObject9 = new JSONObject();
                    // Cancellation gives result failure with code 2 and "Cancelled"; otherwise the
                    // result is success with code 0.
                    if (getchallenge.values) {
                        jSONObject9.put("result", "failure");
                        jSONObject9.put("code", 2);
                        jSONObject9.put("message", "Cancelled");
                    } else {
                        jSONObject9.put("result", "success");
                        jSONObject9.put("code", 0);
                    }
                    jSONObject9.put("transakt_popup_suppressed", getchallenge.getAuthId);
                    jSONObject3.put("app_pin", jSONObject9);
                }
                // The multifactor block is attached only when at least one of the three result
                // sources exists.
                if (tData.getId != null || tData.getText != null || tData.Auth != null) {
                    jSONObject2.put("multifactor", jSONObject3);
                }
                JSONObject answer = new JSONObject();
                answer.put("auth_attributes", jSONObject2);
                // The answer is signed together with the server's data, under its JWT header with our key id
                JSONObject jSONObject10 = new JSONObject(tData.getChallenge);
                // tData.getChallenge is JSON text with "jwt_header" and "data". The header gets
                // kid set to getCategory before it is encoded.
                JSONObject jSONObject11 = jSONObject10.getJSONObject("jwt_header");
                jSONObject11.put("kid", tData.getCategory);
                java.lang.String maxLength = encode(jSONObject11.toString().getBytes());
                JSONObject jSONObject12 = new JSONObject();
                jSONObject12.put("data", jSONObject10.get("data"));
                jSONObject12.put("answer", answer);
                // The signed payload is {"data": server data, "answer": {"auth_attributes": ...}},
                // signed under the modified header.
                jSONObject.put("signed_data", signToken(maxLength, encode(jSONObject12.toString().getBytes()), tData.getTitle));
            }
            Object obj = buildWithStatus("auth_answer", certificatePinnerCallback.toString(), "auth_answer", jSONObject, getpushconfigservice);
            Vector vector = new Vector();
            // Same pair shape as the certificate message: 16384 followed by the envelope text.
            vector.addElement(Integer.valueOf(16384));
            vector.addElement(obj.toString());
            return vector;
        } catch (Exception e) {
            // Any failure, including a signing error, is rethrown unchecked with the original as
            // its cause.
            throw new RuntimeException(e);
        }
    }

    static void values(onComplete oncomplete, java.lang.String str) {
        try {
            // A successful reply yields the auth_id from the object named by the reply's "name"
            // field.
            if (isSuccess(str)) {
                JSONObject jSONObject = new JSONObject(str);
                JSONObject jSONObject2 = jSONObject.getJSONObject(jSONObject.getString("name"));
                StringHolder setpayload = new StringHolder();
                setpayload.authId = jSONObject2.getString("auth_id");
                oncomplete.AppMultifactor(setpayload);
                return;
            }
            // A reply that is not successful goes to the inherited AppMultifactor(str), then the
            // callback's no-argument AppMultifactor is called.
            AppMultifactor(str);
            oncomplete.AppMultifactor();
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Builds the fingerprint result. The header is {"alg":"RS256","kid":str} and the payload is
     * {auth_id, classifier}. A cancelled result gives code 2. A signing exception gives code 1
     * with its message. Otherwise the result holds the signed token and code 0.
     */
    private static JSONObject buildAndroidResult(java.lang.String str, java.lang.String str2, TData.AppMultifactor fingerprint) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("alg", "RS256");
        jSONObject.put("kid", str);
        java.lang.String maxLength = encode(jSONObject.toString().getBytes());
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("auth_id", str2);
        jSONObject2.put("classifier", fingerprint.getAuthId);
        java.lang.String maxLength2 = encode(jSONObject2.toString().getBytes());
        JSONObject jSONObject3 = new JSONObject();
        jSONObject3.put("transakt_popup_suppressed", fingerprint.valueOf);
        if (fingerprint.getChallenge) {
            jSONObject3.put("result", "failure");
            jSONObject3.put("code", 2);
            jSONObject3.put("message", "Cancelled");
        } else {
            try {
                jSONObject3.put("signed_data", signToken(maxLength, maxLength2, fingerprint.values));
                jSONObject3.put("result", "success");
                jSONObject3.put("code", 0);
            } catch (Exception e) {
                jSONObject3.put("result", "failure");
                jSONObject3.put("code", 1);
                jSONObject3.put("message", e.getMessage());
            }
        }
        return jSONObject3;
    }

    // Joins header and payload with the credential's signature over both: header.payload.signature
    private static java.lang.String signToken(java.lang.String str, java.lang.String str2, Credential getcredential) throws Exception {
        // The credential signs the bytes of "header.payload", and its output is encoded the same
        // way as the other parts.
        java.lang.String maxLength = encode(getcredential.respond(new StringBuilder().append(str).append(".").append(str2).toString().getBytes()));
        return new StringBuilder().append(str).append(".").append(str2).append(".").append(maxLength).toString();
    }

    // A JWS part: URL-safe base64 without padding or line breaks
    private static java.lang.String encode(byte[] bytes) {
        // For example, bytes FB FF encode as "-_8", where standard base64 would give "+/8=".
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }
}
