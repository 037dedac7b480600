/*
 * Wraps a CardListener as a PartnerRequest.ErrorCatcher. Each onError call goes, with the listener
 * and the untouched error type, code and extra bundle, to CardManager._lambda$updateCard$9.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class d implements PartnerRequest.ErrorCatcher {
   private final CardListener a;

   private d(CardListener listener) {
      this.a = listener;
   }

   public static PartnerRequest.ErrorCatcher a(CardListener listener) {
      return new d(listener);
   }

   @Override
   public void onError(ErrorType errorType, int errorCode, Bundle extra) {
      CardManager._lambda$updateCard$9(this.a, errorType, errorCode, extra);
   }
}
