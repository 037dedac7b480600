/*
 * Adapts a GetCardListener into a PartnerRequest.ErrorCatcher. Every onError call is forwarded,
 * with the listener and the untouched error type, code and extra bundle, to
 * CardManager._lambda$getAllCards$3.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class i implements PartnerRequest.ErrorCatcher {
   private final GetCardListener a;

   private i(GetCardListener listener) {
      this.a = listener;
   }

   public static PartnerRequest.ErrorCatcher a(GetCardListener listener) {
      return new i(listener);
   }

   @Override
   public void onError(ErrorType errorType, int errorCode, Bundle extra) {
      CardManager._lambda$getAllCards$3(this.a, errorType, errorCode, extra);
   }
}
