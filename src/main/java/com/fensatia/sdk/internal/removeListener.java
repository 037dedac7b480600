package com.fensatia.sdk.internal;

/**
 * The device's side of the handshake: app, device and OS details, root state, biometric
 * enrolment status, attestation capability, multifactor options, the supported feature version,
 * the secure-data public key and the device time.
 */
final class removeListener {
    java.lang.String valueOf;
    java.lang.String AppMultifactor;
    java.lang.String values;
    java.lang.String getChallenge;
    java.lang.String getAuthId;
    java.lang.String getId;
    java.lang.String Auth;
    java.lang.String getTitle;
    java.lang.String getServiceId;
    java.lang.String getSelectedButton;
    boolean getCategory;
    java.lang.String getText;
    java.lang.String getTimestamp;
    java.lang.String getTextBoxes;
    long getButtons;
    boolean getNameValues;
}
