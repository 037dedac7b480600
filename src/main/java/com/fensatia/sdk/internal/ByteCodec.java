package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A text form of bytes (HexCodec's hex): encode writes the first length bytes of data as text,
 * decode writes the bytes a text stands for; each returns how many bytes it wrote.
 */
public interface ByteCodec {
    int encode(byte[] data, int length, OutputStream out) throws IOException;

    int decode(String data, OutputStream out) throws IOException;
}
