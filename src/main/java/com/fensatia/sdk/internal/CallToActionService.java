/*
 * Reads a trust-token service response and hands the service id, the auth id and the optional
 * encrypted payload to a callback.
 */
package com.fensatia.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallToActionService extends getSyncState {


    static void valueOf(onSuccess callback, java.lang.String value) {

        try {
            JSONObject trustTokenService = getAuthId(value);

            // When getAuthId returns null the callback is not called at all.
            if (trustTokenService != null) {

                setNotifyListener trustTokenServiceResponse = new setNotifyListener();
                trustTokenServiceResponse.values = trustTokenService.getString("service_id");
                trustTokenServiceResponse.getAuthId = trustTokenService.getString("auth_id");
                // A missing service_id or auth_id throws and surfaces as RuntimeException; a
                // missing encrypted_payload gives an empty string.
                trustTokenServiceResponse.valueOf = trustTokenService.optString("encrypted_payload");
                callback.valueOf(trustTokenServiceResponse);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
