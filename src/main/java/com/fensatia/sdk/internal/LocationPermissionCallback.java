/*
 * Builds generate_certificate requests from a CertificateRequest and reads the server's reply back
 * into one. getAuthId works only for versions for which valueOf against the fixed 1.2 constant is
 * true, and otherwise throws AttestationService. It returns a two-element Vector holding the
 * number 16384 and the request JSON as text. parseResponse reads the id and alias from a
 * successful reply and hands them to the callback.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationPermissionCallback
extends PingCallback {
    private static final CertificatePinnerCallback VERSION = new CertificatePinnerCallback("1.2");

    public static Vector getAuthId(CertificatePinnerCallback version, CertificateRequest certSigningRequest, getPushConfigService server) throws AttestationService {
        if (version.valueOf(VERSION)) {
            try {
                JSONObject data = new JSONObject();
                data.put("create_csr_id", certSigningRequest.createCsrId);
                data.put("alias", certSigningRequest.alias);
                // The raw csr is included only when the server's getAuthId value is zero.
                if (server.getAuthId == 0) {
                    data.put("csr", certSigningRequest.csr);
                }
                // The operation name is passed twice, once with the version text, to the inherited
                // buildWithStatus.
                JSONObject response = buildWithStatus("generate_certificate", version.toString(), "generate_certificate", data, server);
                Vector<Comparable> result = new Vector<Comparable>();
                result.addElement(16384);
                result.addElement(response.toString());
                return result;
            }
            catch (JSONException e) {
                // JSON errors are rethrown unchecked, with only the original message text.
                throw new RuntimeException(e.toString());
            }
        }
        throw new AttestationService();
    }

    static void parseResponse(onComplete callback, java.lang.String responseString) {
        try {
            // If the response does not pass isSuccess, the callback is never invoked and no error
            // is raised.
            if (isSuccess(responseString)) {
                CertificateRequest certificateSigningRequest = new CertificateRequest();
                JSONObject response = new JSONObject(responseString);
                // The payload sits under the key named by the response's own name field; for
                // example, {"name":"x","x":{...}} reads the object stored under "x".
                JSONObject responsePayload = response.getJSONObject(response.getString("name"));
                certificateSigningRequest.createCsrId = responsePayload.getString("create_csr_id");
                certificateSigningRequest.alias = responsePayload.getString("alias");
                callback.onSuccess(certificateSigningRequest);
            }
        }
        catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
