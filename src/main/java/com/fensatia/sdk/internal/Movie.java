/*
 * Handles a JSON message by reading an auth value through AuthAnswerCallback and the service_id
 * field, then building an onUpdate exchange for that service and handing it to the service's
 * DeferrableAuthListener. Static challenge and counter values are stepped on each call, and JSON
 * parse failures become RuntimeExceptions.
 */
package com.fensatia.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class Movie {
    private static int challenge = 0;
    private static int counter = 1;
    private TextBox authId = null;
    private final registerForContextMenu pinProperties;

    Movie(registerForContextMenu pinProperties) {
        this.pinProperties = pinProperties;
    }

    public final void valueOf(java.lang.String json) {
        int mod = 2 % 2;
        int next = counter + 15;
        challenge = (next % 128);
        try {
            // authId must be set before process runs, because the onUpdate built there takes it.
            authId = AuthAnswerCallback.getAuthId(json);
            process(getServiceId(json));
        } catch (JSONException ex) {
            // Only the exception's toString survives as the message; the JSONException is not kept
            // as the cause.
            throw new RuntimeException(ex.toString());
        }
        // counter checks that end in a forced exception on some steps
        if (next % 2 == 0) {
            int after = counter + 87;
            challenge = (after % 128);
            if (after % 2 != 0) {
                int crash = 81 / 0;
            }
            return;
        }
        ((Movie) null).baseHashCode();
        throw null;
    }

    private void process(java.lang.String serviceId) {
        int pop = 2 % 2;
        DeferrableAuthListener get = pinProperties.valueOf(serviceId).getNameValues();
        openContextMenu listener = new openContextMenu(pinProperties);
        onUpdate exchange = new onUpdate(authId, listener, serviceId);
        exchange.fromString$default();
        get.getChallenge(new DeferrableAuthListener.getAuthId(exchange));
        int next = challenge + 101;
        counter = (next % 128);
        if (next % 2 == 0) {
            ((Movie) null).baseHashCode();
            throw null;
        }
    }

    private static java.lang.String getServiceId(java.lang.String str) throws JSONException {
        int mod = 2 % 2;
        JSONObject json = new JSONObject(str);
        // A missing service_id key makes getString throw JSONException, which valueOf turns into a
        // RuntimeException.
        java.lang.String serviceId = json.getString("service_id");
        int next = counter + 47;
        challenge = (next % 128);
        mod = next % 2;
        return serviceId;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
