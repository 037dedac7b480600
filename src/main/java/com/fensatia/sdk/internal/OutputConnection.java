package com.fensatia.sdk.internal;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing side of a connection: getCategory() gives its output stream, getText() a data
 * stream over it, getAuthId() closes the connection.
 */
public interface OutputConnection {
    void getAuthId() throws IOException;

    OutputStream getCategory() throws IOException;

    DataOutputStream getText() throws IOException;
}
