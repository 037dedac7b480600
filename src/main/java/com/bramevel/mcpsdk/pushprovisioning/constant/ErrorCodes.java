/*
 * Groups string constants for failure reporting: codes paired with descriptions for the
 * unauthorized, TapAndPay client and cancelled-provisioning cases, plus a general provisioning
 * error text that has no code.
 */
package com.bramevel.mcpsdk.pushprovisioning.constant;

public class ErrorCodes {
    public static final String UNAUTHORIZED_CODE = "UAUTH";
    public static final String UNAUTHORIZED_DESCRIPTION = "Provider is not authorized";
    public static final String GENERAL_PROVISIONING_ERROR = "General Provisioning error";
    public static final String TAP_AND_PAY_CLIENT_ERROR_CODE = "TPCE";
    public static final String TAP_AND_PAY_CLIENT_ERROR_DESC = "TapAndPay client error";
    public static final String PROVISIONING_PROCESS_CANCELLED_CODE = "PPCC";
    public static final String PROVISIONING_PROCESS_CANCELLED_DESCRIPTION = "Provider is not authorized";
}
