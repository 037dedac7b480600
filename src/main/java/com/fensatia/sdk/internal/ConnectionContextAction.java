/*
 * Pairs writing to a DataOutputStream with reading from a DataInputStream; either may throw
 * IOException.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface ConnectionContextAction {
    void valueOf(DataOutputStream dataOutputStream) throws IOException;

    void getAuthId(DataInputStream dataInputStream) throws IOException;
}
