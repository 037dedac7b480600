/*
 * Enumerates push-provisioning outcomes, each constant declared with a short code and a readable
 * description; besides failures it also holds the provider-status values NOT_SUPPORTED,
 * NOT_CONFIGURED and SUPPORTED.
 */
package com.bramevel.mcpsdk.pushprovisioning.constant;

public enum ErrorCode {
    PROVIDER_MISSING_INFO("PMI", "Provider Missing Information"),
    PROVIDER_INVALID_INFO("PII", "Provider Invalid Information"),
    PROVIDER_NOT_ALLOWED("PNA", "Provider Not Allowed"),
    DEVICE_NOT_COMPATIBLE("DNC", "Device Not Compatible"),
    VFD("VFD", "Invalid or missing parameter"),
    GPR("GPR", "General processing error"),
    CARD_ALREADY_ADDED("CAA", "Card is already added"),
    NOT_SUPPORTED("NS", "Provider is not supported"),
    NOT_CONFIGURED("NC", "Provider is not Configured"),
    SUPPORTED("SS", "Provider is supported");



    ErrorCode(String code, String description) {

    }

}
