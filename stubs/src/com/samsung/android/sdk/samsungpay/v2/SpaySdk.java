/* Stand-in for the Samsung Pay SDK (not served by a registry): the wallet's status and cards live in memory. */
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public static final String PARTNER_SERVICE_TYPE = "PartnerServiceType";
    public static final String EXTRA_ISSUER_NAME = "issuerName";
    public static final String WALLET_USER_ID = "walletUserId";
    public static final String DEVICE_ID = "deviceId";
    public static final String EXTRA_ERROR_REASON = "errorReason";
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;
    public static final int SPAY_NOT_ALLOWED_TEMPORALLY = 3;

    public enum ServiceType {
        APP2APP
    }

    public enum Brand {
        VISA,
        MASTERCARD
    }
}
