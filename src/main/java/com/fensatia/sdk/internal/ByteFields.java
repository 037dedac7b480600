package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the length-prefixed fields of the enrolment replies.
 */
final class ByteFields {

    /**
     * A 2-byte unsigned length, then that many bytes.
     */
    static byte[] readBlock(DataInputStream in) throws IOException {
        final byte[] block = new byte[in.readUnsignedShort()];
        in.readFully(block);
        return block;
    }
}
