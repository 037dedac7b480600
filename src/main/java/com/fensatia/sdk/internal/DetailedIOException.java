/*
 * IOException carrying an optional ErrorDetail, which stays null until a caller assigns the public
 * field.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DetailedIOException extends IOException {
   public ErrorDetail detail = null;

   public DetailedIOException(String message) {
      super(message);
   }
}
