/* Stand-in for Google's TapAndPay wallet API (play-services-tapandpay, not served): one wallet for the running application, kept in memory. */
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int CARD_NETWORK_VISA = 4;
    public static final int TOKEN_STATE_ACTIVE = 5;

    private static TapAndPayClient client;
    private static Context application;

    private TapAndPay() {
    }

    public static synchronized TapAndPayClient getClient(Context context) {
        if (client == null || application != context.getApplicationContext()) {
            client = new TapAndPayClient();
            application = context.getApplicationContext();
        }
        return client;
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
