/*
 * Builds the check_certificate_status request and handles its reply. The request requires the
 * server to advertise version 1.2 or later and is returned as a vector of a numeric code and the
 * envelope text. The reply handler reads the certificate id and then notifies the listener.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectCallback extends PingCallback {

    private static final CertificatePinnerCallback REQUIRED_VERSION = new CertificatePinnerCallback("1.2");
    
   public static Vector getAuthId(CertificatePinnerCallback advertisedVersion,
                                                                UserResponse certificateStatus, getPushConfigService certificateIds) throws AttestationService {
        // Unlike the scope check in the trust_token builder, this check always applies, e.g. "1.1"
        // throws AttestationService before any JSON is built.
        if (!advertisedVersion.valueOf(REQUIRED_VERSION)) {
            throw new AttestationService();
        }

        try {
            JSONObject json = new JSONObject();
            json.put("check_certificate_id", certificateStatus.id);

            // Only a zero getAuthId adds the aliases and signed_data arrays; each is copied whole
            // from labels and keys, which need not be the same length.
            if (certificateIds.getAuthId == 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < certificateStatus.labels.length; i++) {
                    array.put(certificateStatus.labels[i]);
                }
                json.put("aliases", array);

                array = new JSONArray();
                for (int i = 0; i < certificateStatus.keys.length; i++) {
                    array.put(certificateStatus.keys[i]);
                }
                json.put("signed_data", array);
            }

            JSONObject requestType = buildWithStatus("check_certificate_status", advertisedVersion.toString(), "check_certificate_status", json, certificateIds);

            Vector payloadAndUrl = new Vector();
            payloadAndUrl.addElement(16384);
            payloadAndUrl.addElement(requestType.toString());
            return payloadAndUrl;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    static void valueOf(onComplete listener, java.lang.String resp) {
        try {
            // When isSuccess is false nothing is reported to the listener.
            if (isSuccess(resp)) {
                UserResponse payload = new UserResponse();

                JSONObject container = new JSONObject(resp);
                JSONObject response = container.getJSONObject(container.getString("name"));

                // A missing check_certificate_id throws JSONException, which ends as
                // RuntimeException before the listener is called.
                payload.id = response.getString("check_certificate_id");

                listener.getId();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
