package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The reading side of a connection: getChallenge() gives its input stream, AppMultifactor() a data
 * stream over it, getAuthId() closes the connection.
 */
public interface InputConnection {
    void getAuthId() throws IOException;

    InputStream getChallenge() throws IOException;

    DataInputStream AppMultifactor() throws IOException;
}
