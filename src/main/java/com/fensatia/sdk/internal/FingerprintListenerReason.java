/*
 * Builds the payloads for an authentication flow from one shared receiver. Most methods test
 * whether the receiver reports the activated state. When it does, they pass the receiver's request
 * object and their argument to a callback helper. Otherwise they return null or a Vector whose
 * first element is a numeric tag, followed by fields taken from the argument. The static values
 * entry reaches four of these methods through a single Object array and picks one by the sum of
 * two integer keys. getChallenge() first gathers device and SDK data from the other injected
 * collaborators into one record, then makes the same state-dependent choice.
 */
package com.fensatia.sdk.internal;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONObject;

final class FingerprintListenerReason extends getInfo implements onComplete {
    /**
     * The same object is handed to the superclass. Its getServiceId result decides the activated
     * branch, and its getTextBoxes result is the request given to every helper.
     */
    private final onOfflineAuthReceived receiver;
    private final setBackgroundTintMode tintMode;
    private final onAppMultifactor multifactor;
    private final getForegroundTintMode foregroundTint;
    private final onDeferrableAuthReceived deferrable;
    /**
     * Used twice in getChallenge(): once for the privilege check through setBackgroundTintMode and
     * once by getKeyDispatcherState.
     */
    private final com.fensatia.sdk.SecurityConfig config;

    FingerprintListenerReason(onOfflineAuthReceived onofflineauthreceived,
                              setBackgroundTintMode setbackgroundtintmode,
                              onAppMultifactor onappmultifactor,
                              getForegroundTintMode getforegroundtintmode,
                              com.fensatia.sdk.SecurityConfig securityconfig,
                              onDeferrableAuthReceived ondeferrableauthreceived) {
        super(onofflineauthreceived);
        receiver = onofflineauthreceived;
        tintMode = setbackgroundtintmode;
        multifactor = onappmultifactor;
        foregroundTint = getforegroundtintmode;
        deferrable = ondeferrableauthreceived;
        config = securityconfig;
    }

    // Packed call entry: os[0] is the target instance, the sum of the two keys selects the request.
    public static Object values(Object[] os, int i, int i1, int i2) {
        try {
            FingerprintListenerReason reason = (FingerprintListenerReason) os[0];
            // Only the sum matters. For example, keys 5 and -3 add up to 2, so getCategory runs
            // and null is returned. Any sum other than 1, 2 or 3 falls through to valueOf, so
            // os[1] and os[2] must then be a getMaxSize and an addListener, or the casts throw.
            switch (i + i1) {
                case 1:
                    return reason.getChallenge((initiateCallToAction) os[1], (addListener) os[2]);
                case 2:
                    reason.getCategory();
                    return null;
                case 3:
                    return reason.values((String) os[1]);
                default:
                    return reason.valueOf((getMaxSize) os[1], (addListener) os[2]);
            }
        } catch (Throwable thrown) {
            // The original Throwable is rethrown unchanged, checked ones such as
            // AttestationRequest included, without wrapping. sneakyThrow never returns normally,
            // so this throw statement only satisfies Java's rule that every path must return or
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object valueOf(setOnCapturedPointerListener setoncapturedpointerlistener) {
        // Unlike the other overrides, this one delegates without checking the activated state.
        return AppMultifactorCallback.values(getText(), setoncapturedpointerlistener);
    }

    @Override
    public Object values(disconnect disconnect, addListener addlistener) throws AttestationRequest {
        // When the receiver is not activated, this variant gives null rather than a fallback
        // Vector.
        if (values()) {
            return onCancelled.AppMultifactor(getText(), disconnect, addlistener);
        }
        return null;
    }

    @Override
    public Object getAuthId() {
        sendAuthAnswer sendauthanswer = new sendAuthAnswer();
        // Whole seconds since the epoch, by integer division that drops the remainder. For
        // example, 5999 ms becomes 5.
        sendauthanswer.valueOf = System.currentTimeMillis() / 1000L;
        if (values()) {
            return FingerprintCallback.getAuthId(getText(), sendauthanswer);
        }
        // The fallback holds two elements: the tag and the seconds value.
        Vector vector = new Vector();
        vector.addElement(12594);
        vector.addElement(sendauthanswer.valueOf);
        return vector;
    }

    @Override
    public Object values(setCredential setcredential, addListener addlistener) {
        if (values()) {
            return getByteRepresentation.valueOf(getText(), setcredential, addlistener);
        }
        // The fallback holds eight elements in a fixed order: the tag, the credential's valueOf,
        // the constant 30000, its values and getChallenge fields, two empty byte arrays, and 0.
        Vector vector = new Vector();
        vector.addElement(12581);
        vector.addElement(setcredential.valueOf);
        vector.addElement(30000);
        vector.addElement(setcredential.values);
        vector.addElement(setcredential.getChallenge);
        vector.addElement(new byte[0]);
        vector.addElement(new byte[0]);
        vector.addElement(0);
        return vector;
    }

    @Override
    public Object values(String otpId) throws AttestationRequest {
        if (values()) {
            return OtpCallback.values(getText(), otpId);
        }
        else {
            // The fallback carries the tag and an empty string.
            Vector vector = new Vector();
            vector.addElement(12565);
            vector.addElement("");
            return vector;
        }
    }

    @Override
    public Object getChallenge(initiateCallToAction initiatecalltoaction, addListener addlistener) throws AttestationRequest {
        if (values()) {
            return SecureDataCallback.valueOf(getText(), initiatecalltoaction, addlistener);
        }
        else {
            return null;
        }
    }

    @Override
    public Object getChallenge(TData tdata) {
        if (values()) {
            return AttestationService.getChallenge(getText(), tdata);
        }
        // The fallback carries the tag and the valueOf field of tdata.
        Vector vector = new Vector();
        vector.addElement(12580);
        vector.addElement(tdata.valueOf);
        return vector;
    }

    @Override
    public Object getChallenge() {
        isConnected isconnected = new isConnected();
        // The record is filled in full before the state check. The check only decides whether the
        // record goes to onFallbackSuccess or is flattened into a Vector.
        isconnected.getTimestamp = "1.0";
        isconnected.getAuthId = deferrable.getId();
        isconnected.getChallenge = deferrable.getTextBoxes();
        isconnected.valueOf = deferrable.getCategory();
        isconnected.AppMultifactor = deferrable.AppMultifactor();
        isconnected.values = deferrable.getTitle();
        isconnected.getText = deferrable.Auth();
        isconnected.getTitle = deferrable.getText();
        boolean flag;
        // The static dispatcher receives the tint mode and config as an argument array, two
        // integer keys and the tint mode's identity hash. A returned Integer of 1 marks the device
        // as root and any other value as default. The cast requires the result to be an Integer.
        if (((Integer)setBackgroundTintMode.valueOf(new Object[] {tintMode,
                config},
                -209321581, 209321591, System.identityHashCode(tintMode)
            )).intValue() == 1) {
            flag = true;
        } else {
            flag = false;
        }

        String s;
        if (flag) {
            s = "root";
        } else {
            s = "default";
        }

        // The strings match, in lower case, the names of the two Info.OsPrivilege constants. The
        // fallback turns them back into 1 for root and 0 otherwise.
        isconnected.getId = s;
        isconnected.getCategory = multifactor.AppMultifactor();
        isconnected.AuthCategory = getKeyDispatcherState.getChallenge(config);
        isconnected.getButtons = multifactor.values().toString();
        isconnected.Auth = setContentView.getText().AppMultifactor();
        // This is the standard encoded form of the public key from foregroundTint's key pair.
        // getWindowSystemUiVisibility converts it together with the argument 10.
        byte[] publicKey = foregroundTint.AppMultifactor().getPublic().getEncoded();
        isconnected.getNameValues = getWindowSystemUiVisibility.getAuthId(publicKey, 10);
        isconnected.getTextBoxes = deferrable.getTimestamp();
        // Milliseconds, whereas getAuthId() stamps whole seconds.
        isconnected.getServiceId = timestampMillis();
        if (values()) {
            return onFallbackSuccess.values(getText(), isconnected);
        }
        else {
            // The fallback holds eleven elements: the tag, the id, the constants 31000 and 2,
            // three deferrable fields, an empty string, the title, and then two 0/1 flags. The
            // first flag is 1 for root and the second is 1 when the text-box value equals "sdk".
            // Both equals calls need non-null fields.
            Vector vector = new Vector();
            vector.addElement(12590);
            vector.addElement(isconnected.getAuthId);
            vector.addElement(31000);
            vector.addElement(2);
            vector.addElement(isconnected.AppMultifactor);
            vector.addElement(isconnected.values);
            vector.addElement(isconnected.getText);
            vector.addElement("");
            vector.addElement(isconnected.getTitle);
            vector.addElement(isconnected.getId.equals("root") ? 1 : 0);
            vector.addElement(isconnected.getChallenge.equals("sdk") ? 1 : 0);
            return vector;
        }
    }

    private static long timestampMillis() {
        // Calendar's millisecond count does not depend on the zone, so UTC fixes only the calendar
        // fields and not this value.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    @Override
    public Object values(getPushConfigService getpushconfigservice) throws AttestationRequest {
        if (values()) {
            return TDataCallback.getAuthId(getText(), getpushconfigservice);
        }
        else {
            return null;
        }
    }

    @Override
    public Object getChallenge(removeListener removelistener) throws AttestationRequest {
        if (values()) {
            return PingCallback.getChallenge(getText(), removelistener);
        }
        else {
            Vector vector = new Vector();
            vector.addElement(12564);
            vector.addElement(removelistener.getChallenge);
            return vector;
        }
    }

    @Override
    public Object values(getMinSize getminsize) throws AttestationRequest {
        if ( values()) {
            return getDescriptor.AppMultifactor(getText(), getminsize);
        }
        else {
            return null;
        }
    }

    @Override
    public Object valueOf(getMaxSize getmaxsize, addListener addlistener) throws AttestationRequest {
        if (values()) {
            return AuthAnswerCallback.AppMultifactor(getText(), getmaxsize, addlistener);
        }
        else {
            return null;
        }
    }

    @Override
    public Object valueOf(setLogger setlogger) throws AttestationRequest {
        if (values()) {
            return SignupCallback.values(getText(), setlogger);
        }
        else {
            return null;
        }
    }

    @Override
    public Object values(Transakt transakt, addListener addlistener) throws AttestationRequest {
        if (values()) {
            return CertificatePinnerCallback.getChallenge(getText(), transakt, addlistener);
        }
        else {
            return null;
        }
    }

    @Override
    public Object valueOf() {
        // No activated check here. The request's string form is handed to onFailure with the
        // "service_seed" label and a fresh JSONObject, and the result goes out as JSON text after
        // the tag 16384.
        presenceAttestationRequest request = getText();
        JSONObject object = new JSONObject();
        JSONObject seed = onFailure.getChallenge("service_seed", request.toString(), "service_seed", object);
        Vector vector = new Vector();
        vector.addElement(16384);
        vector.addElement(seed.toString());
        return vector;
    }

    final void getCategory() {
        // Reached from the static entry when the key sum is 2.
        receiver.getNameValues();
    }

    final boolean values() {
        // True only when the receiver's service id equals ACTIVATED, which is 1. Every
        // state-dependent branch above relies on this test.
        return receiver.getServiceId() == ACTIVATED;
    }

    final presenceAttestationRequest getText() {
        return receiver.getTextBoxes();
    }

    final init getTitle() {
        return receiver.getButtons();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are not checked at run time, so the Throwable is thrown as it is and the
        // declared RuntimeException result never exists.
        throw (T) thrown;
    }

    private static final int ACTIVATED = 1;
}
