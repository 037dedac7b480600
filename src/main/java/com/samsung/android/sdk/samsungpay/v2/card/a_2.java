/*
 * Binds a CardManager and a Card into a PartnerRequest.RequestExecutor. When the request runs,
 * handleRequest passes both, together with the bound service interface and the request, to
 * CardManager._lambda$updateAdditionalService$6.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class a_2 implements PartnerRequest.RequestExecutor {
   private final CardManager a;
   private final Card b;

   private a_2(CardManager manager, Card card) {
      this.a = manager;
      this.b = card;
   }

   public static PartnerRequest.RequestExecutor a(CardManager manager, Card card) {
      return new a_2(manager, card);
   }

   @Override
   public void handleRequest(IInterface service, PartnerRequest subject) {
      CardManager._lambda$updateAdditionalService$6(this.a, this.b, service, subject);
   }
}
