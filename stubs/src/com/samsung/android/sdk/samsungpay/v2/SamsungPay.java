/* Stand-in for the Samsung Pay SDK (not served by a registry): the wallet's status and cards live in memory. */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.UUID;

public class SamsungPay extends SpaySdk {
    /** The wallet's status on this device: SPAY_READY, SPAY_NOT_READY until activated, or SPAY_NOT_SUPPORTED. */
    private static int status = SPAY_READY;
    private static final String WALLET_USER = "user-" + UUID.randomUUID();
    private static final String DEVICE = "device-" + UUID.randomUUID();

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
    }

    public static void setStatus(int status) {
        SamsungPay.status = status;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(status, new Bundle());
    }

    public void getWalletInfo(List<String> keys, StatusListener listener) {
        Bundle data = new Bundle();
        data.putString(WALLET_USER_ID, WALLET_USER);
        data.putString(DEVICE_ID, DEVICE);
        listener.onSuccess(status, data);
    }

    public void activateSamsungPay() {
        if (status == SPAY_NOT_READY) {
            status = SPAY_READY;
        }
    }
}
