/*
 * Builds the registered_services_status request from a list of services and parses the reply into
 * per-service entries passed to a callback. The request carries each service's id and version
 * under envelope version "1". The reply array is mapped one entry per element, keeping the
 * server's order.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallToActionServiceCallback extends getSyncState {


    public static Vector valueOf(TrustToken services) {
        try {
            JSONObject json = new JSONObject();
            JSONArray validServices = new JSONArray();
            // A zero-length services array still sends an empty "services" list.
            for (int i = 0; i < services.valueOf.length; i++) {
                JSONObject validService = new JSONObject();
                validService.put("id", services.valueOf[i].valueOf);
                validService.put("version", services.valueOf[i].getAuthId);
                validServices.put(validService);
            }
            json.put("services", validServices);

            JSONObject requestType = buildEnvelope("registered_services_status", "1", "data", json);

            Vector payloadAndUrl = new Vector();
            // The vector holds this numeric code first and the envelope text second, the same
            // layout the other request builders use with 16384.
            payloadAndUrl.addElement(13568);
            payloadAndUrl.addElement(requestType.toString());
            return payloadAndUrl;
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }


    static void getChallenge(onSuccess callback, java.lang.String value) {

        try {
            JSONObject trustTokenServices = getAuthId(value);
            // A null parse result means no callback call.
            if (trustTokenServices != null) {
                TrustToken trustTokenServicesResponse = new TrustToken();
                JSONArray services = trustTokenServices.getJSONArray("services");
                getToken[] serviceList = new getToken[services.length()];
                for (int i = 0; i < services.length(); i++) {
                    JSONObject service = services.getJSONObject(i);
                    serviceList[i] = new getToken();
                    serviceList[i].valueOf = service.getString("id");
                    serviceList[i].getAuthId = service.getString("version");
                    // info is optional, but once it is present all four of name, hostname, port
                    // and esocket_protocol_version are required; any missing one throws
                    // JSONException, which is rethrown as RuntimeException, and no callback is
                    // made.
                    if (service.has("info")) {
                        JSONObject info = service.getJSONObject("info");
                        serviceList[i].values = info.getString("name");
                        serviceList[i].AppMultifactor = info.getString("hostname");
                        serviceList[i].getChallenge = info.getInt("port");
                        serviceList[i].Auth = info.getInt("esocket_protocol_version");
                    }
                }
                trustTokenServicesResponse.valueOf = serviceList;
                callback.getAuthId(trustTokenServicesResponse);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
