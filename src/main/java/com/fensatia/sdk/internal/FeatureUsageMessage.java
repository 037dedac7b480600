/*
 * Builds a two-element Vector that reports a feature's name and result. A JSON body holding
 * feature_name and feature_result is wrapped by the inherited buildEnvelope under feature_usage
 * and 1.0. The integer 13568 comes first in the Vector and the envelope's JSON text second.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureUsageMessage extends getSyncState {
    public static Vector<java.lang.Object> createMessage(getTooltipText result) {
    	
        JSONObject body;
        Vector<java.lang.Object> message = null;
        
        try {
        	body = new JSONObject();
        	
            body.put("feature_name", result.values);
            body.put("feature_result", result.valueOf);
            
            body = buildEnvelope("feature_usage", "1.0", "data", body);
            message = new Vector<java.lang.Object>();
            
            message.addElement(13568);
            message.addElement(body.toString());
            
            return message;
        } catch (JSONException e) {
            // A JSONException from put or buildEnvelope is rethrown as an unchecked exception that
            // carries only its string form.
            throw new RuntimeException(e.toString());
        }
    }
}
