/*
 * Runs tasks on an Android Handler: dispatch posts each runnable to the handler's queue, and
 * AppMultifactor goes through dispatch, so both run later on the handler's looper thread, not on
 * the caller's.
 */
package com.fensatia.sdk.internal;

import android.os.Handler;

public final class HandlerDispatcher implements TaskDispatcher, getForegroundTintBlendMode, setForegroundTintBlendMode {
   private final Handler handler;

   public HandlerDispatcher(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void dispatch(Runnable runnable) {
      this.handler.post(runnable);
   }

   @Override
   public final void AppMultifactor(Runnable runnable) {
      dispatch(runnable);
   }
}
