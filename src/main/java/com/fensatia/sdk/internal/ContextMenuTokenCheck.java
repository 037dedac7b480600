/*
 * Reports connected only when both hold: access$5500 accepts 4 and the push config holds a token.
 * A null or empty token makes isConnected return false.
 */
package com.fensatia.sdk.internal;

final class ContextMenuTokenCheck implements ConnectionListener {
   final ConnectionManager outer;

   ContextMenuTokenCheck(ConnectionManager outer) {
      this.outer = outer;
   }

   @Override
   public final boolean isConnected() {
      java.lang.String token = ConnectionManager.access$6400(this.outer).getPushConfig().getToken();
      boolean hasToken = token != null && !token.isEmpty();
      return ConnectionManager.access$5500(this.outer, 4) && hasToken;
   }
}
