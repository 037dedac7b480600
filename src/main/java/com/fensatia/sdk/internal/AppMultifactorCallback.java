/*
 * Builds and parses "cert_fingerprint" messages. valueOf checks the caller's version against 1.2,
 * wraps the user id as "version" in an envelope, and returns a Vector holding 16384 and the
 * envelope text. AppMultifactor reads a successful reply into a UserGroups with a version and an
 * optional map of fingerprint groups, then hands it to the callback.
 */
package com.fensatia.sdk.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppMultifactorCallback extends PingCallback {
    /**
     * Reference version passed to the caller's valueOf check; if that check fails, valueOf throws
     * AttestationService and builds nothing.
     */
    private static final CertificatePinnerCallback certificateVersion = new CertificatePinnerCallback("1.2");

    public static Vector valueOf(CertificatePinnerCallback certificatePinnerCallback, UserGroups setuserresponse) throws AttestationService {
        if (certificatePinnerCallback.valueOf(certificateVersion)) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("version", setuserresponse.userId);
                Object obj = buildEnvelope("cert_fingerprint", certificatePinnerCallback.toString(), "cert_fingerprint", jSONObject);
                Vector vector = new Vector();
                // The returned pair is the integer 16384 followed by the envelope string, the same
                // shape that AppPinCallback returns.
                vector.addElement(Integer.valueOf(16384));
                vector.addElement(obj.toString());
                return vector;
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked and carries only its text.
                throw new RuntimeException(e.toString());
            }
        } else {
            throw new AttestationService();
        }
    }

    static void AppMultifactor(onComplete oncomplete, java.lang.String str) {
        java.lang.String str2 = str;
        UserGroups setuserresponse;
        try {
            // When isSuccess is false, the callback is not called at all.
            if (isSuccess(str2)) {
                setuserresponse = new UserGroups();
                JSONObject jSONObject = new JSONObject(str2);
                // The "name" field gives the key of the nested payload object, e.g.
                // {"name":"x","x":{...}} reads the object under "x".
                JSONObject jSONObject2 = jSONObject.getJSONObject(jSONObject.getString("name"));
                setuserresponse.userId = jSONObject2.getString("version");
                // Fingerprint is optional, and groups stays unset when it is absent. Each key maps
                // to a set of its array's strings, so repeated entries collapse into one.
                JSONObject optJSONObject = jSONObject2.optJSONObject("fingerprint");
                if (optJSONObject != null) {
                    Map<java.lang.String, Set<java.lang.String>> hashMap = new HashMap<>();
                    Iterator<java.lang.String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        java.lang.String str3 = keys.next();
                        JSONArray jSONArray = optJSONObject.getJSONArray(str3);
                        Set<java.lang.String> hashSet = new HashSet<>();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            hashSet.add(jSONArray.getString(i));
                        }
                        hashMap.put(str3, hashSet);
                    }
                    setuserresponse.groups = hashMap;
                }
                oncomplete.valueOf(setuserresponse);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
