/*
 * Answers attestation requests from the SDK core, routing each one by the listener's state. When
 * isActive() reports that the listener's getNameValues() is 1, the request goes to a static
 * builder together with the current callback. Otherwise the method builds a Vector itself,
 * starting with an integer code and followed by the request's fields, or returns null for several
 * request types. values() first assembles a device-information request from the session, policy,
 * key provider and key pair, then takes the same branch. Every instance shares and updates two
 * static counters.
 */
package com.fensatia.sdk.internal;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONObject;

final class AttestationHandler extends AttestationCallback implements TrustedCertificateCallback {
    /**
     * Both counters are static, so all handlers share them; each update takes a sum modulo 128,
     * keeping the stored value in 0..127 as long as both start non-negative.
     */
    private static int categoryCounter = 1;
    private static int idCounter = 0;
    private final getPaddingEnd keyPair;
    private final authenticateWithMessage keyProvider;
    private final com.fensatia.sdk.SecurityConfig securityConfig;
    private final setForegroundTintMode policy;
    private final LocationPermissionListener listener;
    private final onDisconnected session;

    /**
     * The listener goes to the superclass and is also kept here, because isActive(),
     * getCallback(), getServiceListener() and touch() all read it directly.
     */
    AttestationHandler(LocationPermissionListener listener, setForegroundTintMode policy, authenticateWithMessage keyProvider, getPaddingEnd keyPair, com.fensatia.sdk.SecurityConfig securityConfig, onDisconnected session) {
        super(listener);
        this.listener = listener;
        this.policy = policy;
        this.keyProvider = keyProvider;
        this.keyPair = keyPair;
        this.session = session;
        this.securityConfig = securityConfig;
    }

    /**
     * In active mode this delegates to AuthAnswerCallback.getAuthId; otherwise it returns a
     * two-element vector of code 12580 and the holder's authId.
     */
    public final Object getChallenge(StringHolder challenge) {
        int i = 2 % 2;
        if (isActive()) {
            int i2 = idCounter + 65;
            categoryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                AuthAnswerCallback.getAuthId(getCallback(), challenge);
                throw null;
            }
            return AuthAnswerCallback.getAuthId(getCallback(), challenge);
        }
        Vector vector = new Vector();
        vector.addElement(Integer.valueOf(12580));
        vector.addElement(challenge.authId);
        int i4 = idCounter + 79;
        categoryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return vector;
    }

    /**
     * The inactive form has eight elements: code 12581, getAuthId, 30000, AppMultifactor, values,
     * two empty byte arrays and 0. Only the active path passes config on, to
     * AppPinCallback.getChallenge.
     */
    public final Object getAuthId(TData sendEvent, getPushConfigService config) {
        int i = 2 % 2;
        if (!isActive()) {
            Vector vector = new Vector();
            vector.addElement(Integer.valueOf(12581));
            vector.addElement(sendEvent.getAuthId);
            vector.addElement(30000);
            vector.addElement(sendEvent.AppMultifactor);
            vector.addElement(sendEvent.values);
            vector.addElement(new byte[0]);
            vector.addElement(new byte[0]);
            vector.addElement(0);
            int i4 = categoryCounter + 97;
            idCounter = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return vector;
        }
        int i2 = idCounter + 39;
        categoryCounter = i2 % 128;
        int i3 = i2 % 2;
        return AppPinCallback.getChallenge(getCallback(), sendEvent, config);
    }

    /**
     * When inactive this returns code 12564 with the signup code; when active it passes the
     * request to TransaktSDKCallback.valueOf.
     */
    public final Object values(SignupRequest receiveEvent) throws AttestationService {
        int i = 2 % 2;
        int i2 = idCounter + 23;
        categoryCounter = i2 % 128;
        int i5 = i2 % 2;
        if (!isActive()) {
            Vector vector = new Vector();
            vector.addElement(Integer.valueOf(12564));
            vector.addElement(receiveEvent.signupCode);
            int i3 = categoryCounter + 11;
            idCounter = i3 % 128;
            int i4 = i3 % 2;
            return vector;
        }
        return TransaktSDKCallback.valueOf(getCallback(), receiveEvent);
    }

    /**
     * The uuid is only used on the active path; the inactive vector carries code 12565 and an
     * empty string instead.
     */
    public final Object valueOf(String uuid) throws AttestationService {
        int i = 2 % 2;
        int i2 = idCounter + 61;
        categoryCounter = i2 % 128;
        int i7 = i2 % 2;
        if (isActive()) {
            int i3 = idCounter + 125;
            categoryCounter = i3 % 128;
            int i4 = i3 % 2;
            return CallToAction.getChallenge(getCallback(), uuid);
        }
        Vector vector = new Vector();
        vector.addElement(Integer.valueOf(12565));
        vector.addElement("");
        int i5 = idCounter + 89;
        categoryCounter = i5 % 128;
        int i6 = i5 % 2;
        return vector;
    }

    /**
     * Fills a device-information request from the session, security policy, key provider and key
     * pair, in the same form for both modes. Only the final step differs: the inactive path
     * flattens selected fields into a vector, and the active path hands the whole request to
     * SignupCallback.getChallenge.
     */
    public final Object values() {
        int i = 2 % 2;
        removeListener deviceInfoRequest = new removeListener();
        deviceInfoRequest.getTimestamp = "1.0";
        deviceInfoRequest.valueOf = this.session.getId();
        deviceInfoRequest.AppMultifactor = this.session.getButtons();
        deviceInfoRequest.values = this.session.getCategory();
        deviceInfoRequest.getChallenge = this.session.AppMultifactor();
        deviceInfoRequest.getAuthId = this.session.Auth();
        deviceInfoRequest.getId = this.session.getText();
        deviceInfoRequest.Auth = this.session.getTitle();
        // The sdk flag starts at 1 and is cleared further down when the session's value is not
        // "sdk".
        int i2 = 1;
        String rootState;
        // A policy result of exactly 1 marks the device state as "root"; any other value gives
        // "default".
        if (this.policy.AppMultifactor(this.securityConfig) == 1) {
            int i3 = categoryCounter + 105;
            idCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            rootState = "root";
        } else {
            rootState = "default";
        }
        deviceInfoRequest.getTitle = rootState;
        deviceInfoRequest.getCategory = this.keyProvider.AppMultifactor();
        deviceInfoRequest.getSelectedButton = getWidth.getChallenge(this.securityConfig);
        deviceInfoRequest.getServiceId = this.keyProvider.values().toString();
        deviceInfoRequest.getText = registerForContextMenu.getChallenge().getChallenge();
        // Flag 10 combines Base64.URL_SAFE (8) and Base64.NO_WRAP (2), so the encoded public key
        // uses '-' and '_' and has no line breaks.
        deviceInfoRequest.getTextBoxes = android.util.Base64.encodeToString(this.keyPair.getChallenge().getPublic().getEncoded(), 10);
        deviceInfoRequest.getNameValues = this.session.getTextBoxes();
        deviceInfoRequest.getButtons = currentTimeMillisUtc();
        // The inactive vector has eleven elements: code 12590, the session id, 31000, 2, three
        // session fields, an empty string, the title field, the root flag and the sdk flag.
        if (!isActive()) {
            Vector vector = new Vector();
            vector.addElement(Integer.valueOf(12590));
            vector.addElement(deviceInfoRequest.valueOf);
            vector.addElement(31000);
            vector.addElement(2);
            vector.addElement(deviceInfoRequest.getChallenge);
            vector.addElement(deviceInfoRequest.getAuthId);
            vector.addElement(deviceInfoRequest.getId);
            vector.addElement("");
            vector.addElement(deviceInfoRequest.Auth);
            int rootFlag;
            // For a "default" state the root flag is always 0.
            if (deviceInfoRequest.getTitle.equals("root")) {
                int i4 = categoryCounter + 71;
                idCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    rootFlag = 1;
                } else {
                    rootFlag = 0;
                }
            } else {
                rootFlag = 0;
            }
            vector.addElement(Integer.valueOf(rootFlag));
            // Calling equals on the field means a null value from session.getButtons() throws
            // NullPointerException.
            if (deviceInfoRequest.AppMultifactor.equals("sdk")) {
                int category = categoryCounter;
                int i4 = category + 91;
                idCounter = i4 % 128;
                int i5 = i4 % 2;
                int i6 = category + 13;
                idCounter = i6 % 128;
                int i7 = i6 % 2;
            } else {
                i2 = 0;
            }
            vector.addElement(Integer.valueOf(i2));
            return vector;
        }
        int i4 = idCounter + 33;
        categoryCounter = i4 % 128;
        int i6 = i4 % 2;
        Vector challenge = SignupCallback.getChallenge(getCallback(), deviceInfoRequest);
        int i5 = categoryCounter + 67;
        idCounter = i5 % 128;
        int i7 = i5 % 2;
        return challenge;
    }

    /**
     * getTimeInMillis returns milliseconds since the epoch, which do not depend on the Calendar's
     * time zone.
     */
    private static long currentTimeMillisUtc() {
        int i = 2 % 2;
        int i2 = idCounter + 33;
        categoryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
            throw null;
        }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    /**
     * The timestamp is whole seconds. For example, 12345 ms becomes 12 after the integer division.
     * The inactive vector pairs it with code 12594.
     */
    public final Object valueOf() {
        int i = 2 % 2;
        TransaktSDK time = new TransaktSDK();
        time.valueOf = java.lang.System.currentTimeMillis() / 1000;
        if (isActive()) {
            int i2 = idCounter + 107;
            categoryCounter = i2 % 128;
            int i4 = i2 % 2;
            return SecureDataCallback.getChallenge(getCallback(), time);
        }
        Vector vector = new Vector();
        vector.addElement(Integer.valueOf(12594));
        vector.addElement(time.valueOf);
        int i3 = categoryCounter + 25;
        idCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return vector;
    }

    /**
     * Only active mode produces output, through DataEventMessage.create; inactive mode returns
     * null.
     */
    public final Object values(get remoteLogRecord) throws AttestationService {
        int i = 2 % 2;
        int i2 = idCounter + 95;
        categoryCounter = i2 % 128;
        int i6 = i2 % 2;
        if (isActive()) {
            int i3 = idCounter + 55;
            categoryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                DataEventMessage.create(getCallback(), remoteLogRecord);
                throw null;
            }
            return DataEventMessage.create(getCallback(), remoteLogRecord);
        }
        int i5 = idCounter + 39;
        categoryCounter = i5 % 128;
        int i7 = i5 % 2;
        return null;
    }

    /**
     * Like the overloads below, this returns the builder's vector in active mode and null
     * otherwise.
     */
    public final Object AppMultifactor(CertificateRequest challenge, getPushConfigService result) throws AttestationService {
        int i = 2 % 2;
        int i2 = categoryCounter + 55;
        idCounter = i2 % 128;
        int i5 = i2 % 2;
        if (isActive()) {
            int i3 = categoryCounter + 93;
            idCounter = i3 % 128;
            int i6 = i3 % 2;
            return LocationPermissionCallback.getAuthId(getCallback(), challenge, result);
        }
        int i4 = idCounter + 69;
        categoryCounter = i4 % 128;
        int i7 = i4 % 2;
        return null;
    }

    /**
     * Active mode delegates to onReady.values, which throws AttestationService if the callback
     * fails its version check.
     */
    public final Object AppMultifactor(getPushMessageService getPushMessageService, getPushConfigService getPushConfigService) throws AttestationService {
        int i = 2 % 2;
        int i2 = categoryCounter + 43;
        idCounter = i2 % 128;
        if (i2 % 2 != 0) {
            isActive();
            throw null;
        }
        if (isActive()) {
            return onReady.values(getCallback(), getPushMessageService, getPushConfigService);
        }
        int i3 = idCounter + 3;
        categoryCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public final Object getChallenge(UserResponse logResult, getPushConfigService result) throws AttestationService {
        int i = 2 % 2;
        if (isActive()) {
            int i2 = categoryCounter + 37;
            idCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ConnectCallback.getAuthId(getCallback(), logResult, result);
                throw null;
            }
            Vector authId = ConnectCallback.getAuthId(getCallback(), logResult, result);
            int i3 = categoryCounter + 71;
            idCounter = i3 % 128;
            int i4 = i3 % 2;
            return authId;
        }
        return null;
    }

    public final Object getChallenge(UserGroups getUserResponse) throws AttestationService {
        int i = 2 % 2;
        int i2 = idCounter + 89;
        categoryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            isActive();
            throw null;
        }
        if (isActive()) {
            Vector vector = AppMultifactorCallback.valueOf(getCallback(), getUserResponse);
            int i3 = categoryCounter + 59;
            idCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 51 / 0;
            }
            return vector;
        }
        return null;
    }

    public final Object valueOf(CertPinsRequest having) throws AttestationService {
        int i = 2 % 2;
        int i2 = idCounter + 69;
        categoryCounter = i2 % 128;
        int i5 = i2 % 2;
        if (isActive()) {
            int i3 = categoryCounter + 63;
            idCounter = i3 % 128;
            int i6 = i3 % 2;
            CertificatePinnerCallback callback = getCallback();
            if (i6 != 0) {
                TrustTokenCallback.getAuthId(callback, having);
                throw null;
            }
            return TrustTokenCallback.getAuthId(callback, having);
        }
        int i4 = categoryCounter + 53;
        idCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final Object values(getConnectionContext statusResult, getPushConfigService result) throws AttestationService {
        int i = 2 % 2;
        if (isActive()) {
            int i2 = categoryCounter + 17;
            idCounter = i2 % 128;
            if (i2 % 2 != 0) {
                onCancelled.getChallenge(getCallback(), statusResult, result);
                throw null;
            }
            Vector challenge = onCancelled.getChallenge(getCallback(), statusResult, result);
            int i3 = categoryCounter + 57;
            idCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return challenge;
        }
        return null;
    }

    /**
     * Runs in both modes. It wraps an empty JSON payload in a "service_seed" envelope named after
     * the callback's string form, and returns code 16384 with the JSON text.
     */
    public final Object getAuthId() {
        int i = 2 % 2;
        CertificatePinnerCallback callback = getCallback();
        JSONObject pingUrls = new JSONObject();
        JSONObject AppMultifactor2 = PingCallback.buildEnvelope("service_seed", callback.toString(), "service_seed", pingUrls);
        Vector vector = new Vector();
        vector.addElement(16384);
        vector.addElement(AppMultifactor2.toString());
        int i2 = idCounter + 59;
        categoryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return vector;
    }

    /**
     * Delegates to onFailure.getChallenge without checking isActive().
     */
    public final Object AppMultifactor(setAutoHandwritingEnabled initialPing) {
        int i = 2 % 2;
        int i2 = categoryCounter + 103;
        idCounter = i2 % 128;
        int i3 = i2 % 2;
        Vector challenge = onFailure.getChallenge(getCallback(), initialPing);
        if (i3 != 0) {
            int i4 = 73 / 0;
        }
        return challenge;
    }

    /**
     * Active mode is exactly a getNameValues() result of 1; any other value counts as inactive.
     */
    final boolean isActive() {
        int i = 2 % 2;
        int i2 = idCounter + 119;
        categoryCounter = i2 % 128;
        int i4 = i2 % 2;
        if (this.listener.getNameValues() == 1) {
            return true;
        }
        int i3 = idCounter + 75;
        categoryCounter = i3 % 128;
        int i5 = i3 % 2;
        return false;
    }

    /**
     * The callback is read from the listener on each call, so it reflects the listener's current
     * value.
     */
    final CertificatePinnerCallback getCallback() {
        int i = 2 % 2;
        int i2 = categoryCounter + 125;
        idCounter = i2 % 128;
        CertificatePinnerCallback buttons;
        if (i2 % 2 != 0) {
            buttons = this.listener.getButtons();
            int i4 = 3 / 0;
        } else {
            buttons = this.listener.getButtons();
        }
        int i3 = categoryCounter + 75;
        idCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return buttons;
    }

    final setConnectionListener getServiceListener() {
        int i = 2 % 2;
        int i2 = categoryCounter + 53;
        idCounter = i2 % 128;
        int i3 = i2 % 2;
        setConnectionListener serviceId = this.listener.getServiceId();
        if (i3 == 0) {
            return serviceId;
        }
        throw null;
    }

    /**
     * Calls the listener's getTimestamp() only for its effect; the returned value is discarded.
     */
    final void touch() {
        int i = 2 % 2;
        int i2 = idCounter + 35;
        categoryCounter = i2 % 128;
        int i4 = i2 % 2;
        this.listener.getTimestamp();
        int i3 = categoryCounter + 83;
        idCounter = i3 % 128;
        int i5 = i3 % 2;
    }
}
