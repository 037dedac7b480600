/*
 * Captures a CardManager, an IdvVerifyInfo and a CardManager.f callback as a
 * PartnerRequest.RequestExecutor. When the request runs, handleRequest gives them, plus the
 * service interface and request, to CardManager._lambda$verifyCardIdv$4. The callback type is the
 * one c also uses.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class j implements PartnerRequest.RequestExecutor {
   private final CardManager a;
   private final IdvVerifyInfo b;
   private final CardManager.f c;

   private j(CardManager manager, IdvVerifyInfo info, CardManager.f callback) {
      this.a = manager;
      this.b = info;
      this.c = callback;
   }

   public static PartnerRequest.RequestExecutor a(CardManager manager, IdvVerifyInfo info, CardManager.f callback) {
      return new j(manager, info, callback);
   }

   @Override
   public void handleRequest(IInterface service, PartnerRequest subject) {
      CardManager._lambda$verifyCardIdv$4(this.a, this.b, this.c, service, subject);
   }
}
