/*
 * Builds the outgoing cert_pins request and parses its reply into a CertPinsUpdate for the
 * callback. The request lists certificate ids and is gated by cv.valueOf against protocol 1.4. The
 * reply is handled only when isSuccess accepts it, and its optional add and remove arrays fill the
 * update.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrustTokenCallback extends PingCallback {
    private static final CertificatePinnerCallback version = new CertificatePinnerCallback("1.4");

    public static Vector getAuthId(CertificatePinnerCallback cv, CertPinsRequest configuration) throws AttestationService {
        // If cv fails the check against 1.4, AttestationService is thrown and nothing is built.
        if (cv.valueOf(version)) {
            try {
                JSONObject data = new JSONObject();
                JSONArray certIdsArray = new JSONArray();
                java.lang.String[] certIds = configuration.certificateIds;
                int count = certIds.length;

                // Each id becomes its own object, so ids a and b give cert_list
                // [{"id":"a"},{"id":"b"}]. An empty array gives an empty list, and duplicate ids
                // are kept.
                for(int i = 0; i < count; ++i) {
                    java.lang.String certId = certIds[i];
                    JSONObject certIdJson = new JSONObject();
                    certIdJson.put("id", certId);
                    certIdsArray.put(certIdJson);
                }

                data.put("cert_list", certIdsArray);
                JSONObject json = buildEnvelope("cert_pins", cv.toString(), "cert_pins", data);
                Vector msg = new Vector();
                // The request uses the same code-then-JSON pair shape that TDataCallback unpacks
                // from replies, with code 16384 first.
                msg.addElement(16384);
                msg.addElement(json.toString());
                return msg;
            } catch (JSONException e) {
                throw new RuntimeException(e.toString());
            }
        } else {
            throw new AttestationService();
        }
    }

    static void handleCertPinsResponse(onComplete cb, java.lang.String message) {
        try {
            // A reply that isSuccess rejects is dropped silently, and onCertPins is not called.
            if (!isSuccess(message)) {
                return;
            }

            CertPinsUpdate pinUpdate = new CertPinsUpdate();
            JSONObject json = new JSONObject(message);
            JSONObject cv = json.getJSONObject(json.getString("name"));
            // Both arrays are optional; an absent one leaves that field of the update unset here,
            // while a present but empty one yields an empty list.
            JSONArray addArray = cv.optJSONArray("add");
            if (addArray != null) {
                List add = new ArrayList();

                for(int i = 0; i < addArray.length(); ++i) {
                    // Each element is cast to JSONObject, so a non-object entry fails with
                    // ClassCastException, which this catch does not handle. Both id and
                    // certificate are required.
                    JSONObject addJson = (JSONObject)addArray.get(i);
                    java.lang.String addPinId = addJson.getString("id");
                    java.lang.String addPinCert = addJson.getString("certificate");
                    add.add(new CertPinsUpdate.Pin(addPinId, addPinCert));
                }

                pinUpdate.added = add;
            }

            JSONArray removeArray = cv.optJSONArray("remove");
            if (removeArray != null) {
                List remove = new ArrayList();

                for(int i = 0; i < removeArray.length(); ++i) {
                    JSONObject removeJson = (JSONObject)removeArray.get(i);
                    java.lang.String removeCertId = removeJson.getString("id");
                    remove.add(removeCertId);
                }

                pinUpdate.removed = remove;
            }

            // Fires even when neither array was present.
            cb.onCertPins(pinUpdate);
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
