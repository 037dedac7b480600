/*
 * A stateless StubBase.StubCaster that turns a raw IBinder into the ISCardManager interface via
 * ISCardManager.Stub.asInterface. a() always returns the one shared instance.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.IBinder;
import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.StubBase;

final class e implements StubBase.StubCaster {
   private static final e a = new e();

   private e() {
   }

   public static StubBase.StubCaster a() {
      return a;
   }

   @Override
   public IInterface castStub(IBinder binder) {
      return ISCardManager.Stub.asInterface(binder);
   }
}
