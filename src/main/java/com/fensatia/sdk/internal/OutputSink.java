/*
 * Writes untyped buffers. flush and close may throw IOException, and release may not.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public interface OutputSink {
   void write(Object buffer) throws IOException;

   void flush() throws IOException;

   void close() throws IOException;

   void release();
}
