/*
 * Reports failure to a connect callback: when run, it passes SDK_NO_DATA to the callback's onError
 * and does nothing else.
 */
package com.fensatia.sdk.internal;

final class ContextMenuNoDataTask implements Runnable {
   final ConnectionManager outer;
   final com.fensatia.sdk.callback.ConnectCallback connectCallback;

   ContextMenuNoDataTask(ConnectionManager outer, com.fensatia.sdk.callback.ConnectCallback connectCallback) {
      this.outer = outer;
      this.connectCallback = connectCallback;
   }

   @Override
   public final void run() {
      this.connectCallback.onError(com.fensatia.sdk.Error.SDK_NO_DATA);
   }
}
