/*
 * Builds the store-certificate-status request and reads its reply. values() rejects callbacks that
 * fail the check against version "1.2", then wraps the certificate id and alias in a status
 * envelope and returns code 16384 with the JSON text. loadCertificate parses a successful reply
 * back into a getPushMessageService and passes it to the updater.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class onReady extends PingCallback {
    /**
     * values() requires callback.valueOf to accept this "1.2" value before it builds anything.
     */
    private static final CertificatePinnerCallback VERSION = new CertificatePinnerCallback("1.2");

    public static Vector values(CertificatePinnerCallback callback, getPushMessageService command, getPushConfigService result) throws AttestationService {
        if (!callback.valueOf(VERSION)) {
            throw new AttestationService();
        }
        try {
            JSONObject error = new JSONObject();
            error.put("store_certificate_id", command.AppMultifactor);
            error.put("alias", command.getAuthId);
            JSONObject AppMultifactor = buildWithStatus("store_certificate_status", callback.toString(), "store_certificate_status", error, result);
            Vector vector = new Vector();
            vector.addElement(16384);
            vector.addElement(AppMultifactor.toString());
            return vector;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Replies that fail isSuccess are ignored. The payload object sits under the key given by the
     * reply's own "name" string, and a missing key there makes getString throw, which is rethrown
     * as a RuntimeException.
     */
    static void loadCertificate(onComplete updater, String json) {
        try {
            if (isSuccess(json)) {
                getPushMessageService command = new getPushMessageService();
                JSONObject response = new JSONObject(json);
                JSONObject result = response.getJSONObject(response.getString("name"));
                command.AppMultifactor = result.getString("store_certificate_id");
                command.getAuthId = result.getString("alias");
                updater.getTitle(command);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
