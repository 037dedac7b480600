package com.fensatia.sdk.internal;

/**
 * The provider channel's "handshake" request: the app, device and OS details, the security state and
 * the access point, each sent as text.
 */
public final class getConfig {
    // version
    public java.lang.String valueOf;
    // app_type
    public java.lang.String getChallenge;
    // os_privilege
    public java.lang.String AppMultifactor;
    // os_version
    public java.lang.String getAuthId;
    // os_type
    public java.lang.String values;
    // device_language
    public java.lang.String getId;
    // device_make
    public java.lang.String getText;
    // device_model
    public java.lang.String getTitle;
    // application_version
    public java.lang.String getCategory;
    // application_name
    public java.lang.String Auth;
    // application_package
    public java.lang.String getTimestamp;
    // application_build
    public java.lang.String getButtons;
    // provider_id
    public java.lang.String getTextBoxes;
    // os_privilege_context
    public java.lang.String getServiceId;
    // biometric_enrolment_status
    public java.lang.String getMultiFactorType;
    // app_attestation_capability
    public java.lang.String fromString;
    // access_point
    public java.lang.String getNameValues;
}
