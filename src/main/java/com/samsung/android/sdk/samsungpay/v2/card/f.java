/*
 * Captures a CardManager, an AddCardInfo and a CardManager.c callback as a
 * PartnerRequest.RequestExecutor. When the request runs, handleRequest hands them, together with
 * the service interface and request, to CardManager._lambda$addCard$0, which receives the service
 * for this call.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class f implements PartnerRequest.RequestExecutor {
   private final CardManager a;
   private final AddCardInfo b;
   private final CardManager.c c;

   private f(CardManager manager, AddCardInfo info, CardManager.c callback) {
      this.a = manager;
      this.b = info;
      this.c = callback;
   }

   public static PartnerRequest.RequestExecutor a(CardManager manager, AddCardInfo info, CardManager.c callback) {
      return new f(manager, info, callback);
   }

   @Override
   public void handleRequest(IInterface service, PartnerRequest subject) {
      CardManager._lambda$addCard$0(this.a, this.b, this.c, service, subject);
   }
}
