/*
 * Parses a JSON response's receipt object into result holders. getChallenge fills the shared
 * result, error_code and error_message fields, and the other two methods add an optional auth_id
 * or context_id. Any missing key among the three shared fields throws JSONException.
 */
package com.fensatia.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class PingCallback extends AttestationRequest {
    protected static void getChallenge(java.lang.String jsonResponse, Transakt receipt) throws JSONException {
        JSONObject transaktReceipt = new JSONObject(jsonResponse).getJSONObject("receipt");
        receipt.value = transaktReceipt.getString("result");
        receipt.type = transaktReceipt.getInt("error_code");
        receipt.challenge = transaktReceipt.getString("error_message");
    }

    protected static getPayload AppMultifactor(java.lang.String jsonResponse)
            throws JSONException {
        getPayload result = new getPayload();
        getChallenge(jsonResponse, result);
        // The response is parsed again because getChallenge keeps no parsed object. auth_id is set
        // only when present; otherwise the field keeps its default.
        JSONObject transaktReceipt = new JSONObject(jsonResponse).getJSONObject("receipt");
        if (transaktReceipt.has("auth_id")) {
            result.getAuthId = transaktReceipt.getString("auth_id");
        }
        return result;
    }

    protected static connect getText(java.lang.String jsonResponse) throws JSONException {
        connect result = new connect();
        getChallenge(jsonResponse, result);
        JSONObject transaktReceipt = new JSONObject(jsonResponse).getJSONObject("receipt");
        if (transaktReceipt.has("context_id")) {
            result.AppMultifactor = transaktReceipt.getString("context_id");
        }
        return result;
    }
}
