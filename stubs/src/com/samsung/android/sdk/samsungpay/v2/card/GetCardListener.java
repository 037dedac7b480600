/* Stand-in for the Samsung Pay SDK (not served by a registry): the wallet's status and cards live in memory. */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import java.util.List;

public interface GetCardListener {
    void onSuccess(List<Card> cards);

    void onFail(int errorCode, Bundle errorData);
}
