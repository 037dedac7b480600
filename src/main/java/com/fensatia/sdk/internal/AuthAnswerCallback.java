/*
 * Builds the auth request message and turns an auth reply into AuthDetails, including the nested
 * prompt attributes, buttons, text boxes, value pairs and multifactor options. getAuthId wraps an
 * auth_id in an envelope through the inherited buildEnvelope, and dispatch checks the reply with
 * the inherited isSuccess before routing it to the callback's success or failure path. Required
 * JSON keys are read with getX methods, which throw when a key is absent, while optional keys fall
 * back to optX defaults. Each JSONException is rethrown as a RuntimeException.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthAnswerCallback extends PingCallback {
    private final static CertificatePinnerCallback PROTOCOL_VERSION = new CertificatePinnerCallback("1.0");

    public static Vector getAuthId(CertificatePinnerCallback protocolVersion, StringHolder request) {
        try {
            JSONObject data = new JSONObject();
            data.put("auth_id", request.authId);
            JSONObject envelope = buildEnvelope("auth", protocolVersion.toString(), "auth", data);

            // The returned Vector has two elements: the Integer 16384, then the serialized
            // envelope text.
            Vector parts = new Vector();
            parts.addElement(16384);
            parts.addElement(envelope.toString());
            return parts;
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    static void dispatch(onComplete callback, java.lang.String json) {
        try {
            // A parse error inside parseAuthDetails escapes as a RuntimeException before either
            // callback method runs.
            if (isSuccess(json)) {
                callback.onSuccess(parseAuthDetails(json));
            }
            else {
                callback.onFailure(AppMultifactor(json));
            }
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    public static AuthDetails parseAuthDetails(java.lang.String json) {
        try {
            JSONObject root = new JSONObject(json);
            // The payload sits under the key given by the envelope's own name, so
            // {"name":"auth","auth":{"data":{...}}} descends into the "auth" object.
            root = root.getJSONObject(root.getString("name"));

            JSONObject data = root.getJSONObject("data");
            AuthDetails details = new AuthDetails();
            details.authType = data.getString("auth_type");
            details.authId = data.getString("auth_id");
            // auth_category is optional and becomes an empty string when absent, while auth_type,
            // auth_id, subject_id and timestamp are required.
            details.category = data.optString("auth_category");
            details.subjectId = data.getString("subject_id");
            details.timestamp = data.getLong("timestamp");
            // Attributes are parsed only when auth_type is exactly "auth"; for any other type,
            // attributes is not assigned here.
            if (details.authType.equals("auth"))
                details.attributes = parseAttributes(data);
            // json keeps only the inner payload object, not the whole envelope.
            details.json = root.toString();
            return details;
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }

    /**
     * Converts the required auth_attributes object. text, title and certificate_alias default to
     * empty strings, and buttons with their flags arrays must be present, while text_boxes,
     * value_pairs and multifactor are optional.
     */
    private static AuthAttributes parseAttributes(JSONObject data) {
        try {
            JSONObject source = data.getJSONObject("auth_attributes");
            AuthAttributes target = new AuthAttributes();
            target.text = source.optString("text");
            target.title = source.optString("title");
            target.certificateAlias = source.optString("certificate_alias");

            JSONArray buttons = source.getJSONArray("buttons");
            // Buttons keep the order of the JSON array, and each button's flags array is required,
            // so a button without flags makes the whole parse throw.
            AuthButton[] tButtons = new AuthButton[buttons.length()];
            {
                for (int i = 0; i < tButtons.length; i++) {
                    JSONObject button = buttons.getJSONObject(i);
                    tButtons[i] = new AuthButton();
                    tButtons[i].label = button.optString("label");
                    tButtons[i].role = button.optString("role");
                    JSONArray flags = button.getJSONArray("flags");
                    java.lang.String[] tFlags = new java.lang.String[flags.length()];
                    for (int j = 0; j < tFlags.length; j++)
                        tFlags[j] = flags.getString(j);
                    tButtons[i].flags = tFlags;
                }
            }
            target.buttons = tButtons;

            JSONArray textBoxes = source.optJSONArray("text_boxes");
            // When text_boxes is absent, target.textBoxes is not assigned; value_pairs below works
            // the same way.
            if (textBoxes != null) {
                AuthTextBox[] tBoxes = new AuthTextBox[textBoxes.length()];
                for (int i = 0; i < tBoxes.length; i++) {
                    JSONObject textBox = textBoxes.getJSONObject(i);
                    tBoxes[i] = new AuthTextBox();
                    tBoxes[i].label = textBox.optString("label");
                    tBoxes[i].text = textBox.optString("text");
                    // A box {"label":"PIN"} gets maxSize Integer.MAX_VALUE, minSize 0, constraints
                    // 0 and an empty text.
                    tBoxes[i].maxSize = textBox.optInt("max_size", Integer.MAX_VALUE);
                    tBoxes[i].minSize = textBox.optInt("min_size");
                    tBoxes[i].constraints = textBox.optInt("constraints");
                }
                target.textBoxes = tBoxes;
            }

            JSONArray valuePairs = source.optJSONArray("value_pairs");
            if (valuePairs != null) {
                NamedValue[] tPairs = new NamedValue[valuePairs.length()];
                for (int i = 0; i < tPairs.length; i++) {
                    JSONObject pair = valuePairs.getJSONObject(i);
                    tPairs[i] = new NamedValue();
                    tPairs[i].name = pair.optString("name");
                    tPairs[i].value = pair.optString("value");
                }
                target.valuePairs = tPairs;
            }

            JSONObject multifactor = source.optJSONObject("multifactor");
            // The three multifactor sections are independent, and only those present are assigned;
            // an absent boolean reads as false and an absent length as 0.
            if (multifactor != null) {
                AuthMultifactor tMultifactor = new AuthMultifactor();

                JSONObject androidFingerprint = multifactor.optJSONObject("android_fingerprint");
                if (androidFingerprint != null) {
                    AuthMultifactor.AndroidFingerprint tFingerprint = new AuthMultifactor.AndroidFingerprint();
                    tFingerprint.trySuppressPopup = androidFingerprint.optBoolean("try_suppress_transakt_popup");
                    tMultifactor.androidFingerprint = tFingerprint;
                }

                JSONObject appMultifactor = multifactor.optJSONObject("app_multifactor");
                if (appMultifactor != null) {
                    AuthMultifactor.AppMultifactorOptions tOptions = new AuthMultifactor.AppMultifactorOptions();
                    tOptions.challenge = appMultifactor.optString("challenge");
                    tMultifactor.appMultifactor = tOptions;
                }

                JSONObject appPin = multifactor.optJSONObject("app_pin");
                if (appPin != null) {
                    AuthMultifactor.AppPinOptions tOptions = new AuthMultifactor.AppPinOptions();
                    tOptions.trySuppressPopup = appPin.optBoolean("try_suppress_transakt_popup");
                    tOptions.allowEnrolment = appPin.optBoolean("allow_app_pin_enrolment");
                    tOptions.pinSdkLocked = appPin.optBoolean("pin_sdk_locked");
                    tOptions.maxLength = appPin.optInt("max_length");
                    tOptions.minLength = appPin.optInt("min_length");
                    tMultifactor.appPin = tOptions;
                }

                target.multifactor = tMultifactor;
            }

            return target;
        } catch (JSONException exc) {
            throw new RuntimeException(exc.toString());
        }
    }
}
