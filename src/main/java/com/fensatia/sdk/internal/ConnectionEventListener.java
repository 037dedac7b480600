/*
 * Callbacks for a Connection opening, closing or failing, each passed an int code.
 */
package com.fensatia.sdk.internal;

public interface ConnectionEventListener {
    void onOpened(Connection connection, int code);

    void onClosed(Connection connection, int code);

    void onFailed(Connection connection, int code);
}
