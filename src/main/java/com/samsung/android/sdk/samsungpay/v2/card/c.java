/*
 * Captures a CardManager, a Card and a CardManager.f callback as a PartnerRequest.RequestExecutor.
 * When the request runs, handleRequest forwards all three, plus the service interface and request,
 * to CardManager._lambda$updateCard$8. The same f callback type is also captured by j.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class c implements PartnerRequest.RequestExecutor {
   private final CardManager a;
   private final Card b;
   private final CardManager.f c;

   private c(CardManager manager, Card card, CardManager.f callback) {
      this.a = manager;
      this.b = card;
      this.c = callback;
   }

   public static PartnerRequest.RequestExecutor a(CardManager manager, Card card, CardManager.f callback) {
      return new c(manager, card, callback);
   }

   @Override
   public void handleRequest(IInterface service, PartnerRequest subject) {
      CardManager._lambda$updateCard$8(this.a, this.b, this.c, service, subject);
   }
}
