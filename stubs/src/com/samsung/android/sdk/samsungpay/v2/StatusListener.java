/* Stand-in for the Samsung Pay SDK (not served by a registry): the wallet's status and cards live in memory. */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle data);

    void onFail(int errorCode, Bundle errorData);
}
