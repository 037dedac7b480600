package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * DER helpers: wrap puts content under a tag with its DER length.
 */
final class DerUtils {

    static byte[] wrap(int tag, byte[] content) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DerOutputStream der = new DerOutputStream(bytes);
        der.write(tag);
        der.writeLength(content.length);
        der.write(content);
        der.flush();
        return bytes.toByteArray();
    }
}
