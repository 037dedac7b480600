package com.fensatia.sdk.internal;

import android.os.Handler;

public final class HandlerDispatcher implements TaskDispatcher {
   private final Handler handler;

   public HandlerDispatcher(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void dispatch(Runnable runnable) {
      this.handler.post(runnable);
   }
}
