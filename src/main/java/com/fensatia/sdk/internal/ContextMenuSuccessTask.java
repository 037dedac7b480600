/*
 * Response handler for ConnectionManager that on success resets the context's action to NO_ACTION,
 * may announce the connection, and then reports success to the object from access$6300.
 */
package com.fensatia.sdk.internal;

final class ContextMenuSuccessTask extends ResponseHandler {
   final ConnectionManager outer;

   ContextMenuSuccessTask(ConnectionManager outer) {
      this.outer = outer;
   }

   @Override
   final void onSuccess() {
      ConnectionManager.access$4800(this.outer).setAction(com.fensatia.sdk.ConnectionContext.Action.NO_ACTION);
      // The log line and listener run only when access$5500 accepts 3, and a missing listener is
      // skipped; the final onSuccess runs either way.
      if (ConnectionManager.access$5500(this.outer, 3)) {
         ConnectionManager.access$4900(this.outer, 3);
         SdkLog.log(3, "onConnected");
         com.fensatia.sdk.listener.ConnectionListener listener = ConnectionManager.access$6900(this.outer).getConnectionListener();
         if (listener != null) {
            listener.onConnected(ConnectionManager.access$4800(this.outer));
         }
      }

      ConnectionManager.access$6300(this.outer).onSuccess();
   }
}
