/*
 * Adapts an AddCardListener into a PartnerRequest.ErrorCatcher. Every onError call is passed, with
 * the listener and the unchanged error type, code and extra bundle, to
 * CardManager._lambda$addCard$1.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class g implements PartnerRequest.ErrorCatcher {
   private final AddCardListener a;

   private g(AddCardListener listener) {
      this.a = listener;
   }

   public static PartnerRequest.ErrorCatcher a(AddCardListener listener) {
      return new g(listener);
   }

   @Override
   public void onError(ErrorType errorType, int errorCode, Bundle extra) {
      CardManager._lambda$addCard$1(this.a, errorType, errorCode, extra);
   }
}
