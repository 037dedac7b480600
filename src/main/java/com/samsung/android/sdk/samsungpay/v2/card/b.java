/*
 * Adapts a CardListener into a PartnerRequest.ErrorCatcher. Each onError call hands the listener,
 * along with the unchanged error type, code and extra bundle, to
 * CardManager._lambda$updateAdditionalService$7.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class b implements PartnerRequest.ErrorCatcher {
   private final CardListener a;

   private b(CardListener listener) {
      this.a = listener;
   }

   public static PartnerRequest.ErrorCatcher a(CardListener listener) {
      return new b(listener);
   }

   @Override
   public void onError(ErrorType errorType, int errorCode, Bundle extra) {
      CardManager._lambda$updateAdditionalService$7(this.a, errorType, errorCode, extra);
   }
}
