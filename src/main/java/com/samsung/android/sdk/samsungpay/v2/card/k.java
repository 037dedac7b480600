/*
 * Adapts a plain StatusListener, rather than a card-specific listener, into a
 * PartnerRequest.ErrorCatcher. Every onError call is forwarded, with the listener and the
 * unchanged error type, code and extra bundle, to CardManager._lambda$verifyCardIdv$5.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

final class k implements PartnerRequest.ErrorCatcher {
   private final StatusListener a;

   private k(StatusListener listener) {
      this.a = listener;
   }

   public static PartnerRequest.ErrorCatcher a(StatusListener listener) {
      return new k(listener);
   }

   @Override
   public void onError(ErrorType errorType, int errorCode, Bundle extra) {
      CardManager._lambda$verifyCardIdv$5(this.a, errorType, errorCode, extra);
   }
}
