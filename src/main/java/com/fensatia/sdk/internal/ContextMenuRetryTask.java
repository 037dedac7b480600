/*
 * Response handler for ConnectionManager: on success it submits itself again through access$5300;
 * on error it forwards the error unchanged to the onError of access$6300's object.
 */
package com.fensatia.sdk.internal;

final class ContextMenuRetryTask extends ResponseHandler {
   final ConnectionManager outer;

   ContextMenuRetryTask(ConnectionManager outer) {
      this.outer = outer;
   }

   @Override
   final void onSuccess() {
      ConnectionManager.access$5300(this.outer).submit(this);
   }

   @Override
   final void onError(com.fensatia.sdk.Error error) {
      ConnectionManager.access$6300(this.outer).onError(error);
   }
}
