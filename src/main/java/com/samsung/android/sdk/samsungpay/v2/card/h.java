/*
 * Captures a CardManager, a Bundle and a CardManager.d callback as a
 * PartnerRequest.RequestExecutor. When the request runs, handleRequest passes the same Bundle
 * reference given to a(), plus the service interface and request, to
 * CardManager._lambda$getAllCards$2.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;
import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

final class h implements PartnerRequest.RequestExecutor {
   private final CardManager a;
   private final Bundle b;
   private final CardManager.d c;

   private h(CardManager manager, Bundle bundle, CardManager.d callback) {
      this.a = manager;
      this.b = bundle;
      this.c = callback;
   }

   public static PartnerRequest.RequestExecutor a(CardManager manager, Bundle bundle, CardManager.d callback) {
      return new h(manager, bundle, callback);
   }

   @Override
   public void handleRequest(IInterface service, PartnerRequest subject) {
      CardManager._lambda$getAllCards$2(this.a, this.b, this.c, service, subject);
   }
}
