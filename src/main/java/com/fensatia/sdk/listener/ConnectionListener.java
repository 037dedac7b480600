package com.fensatia.sdk.listener;

import com.fensatia.sdk.ConnectionContext;

/**
 * Told when the SDK connects and disconnects.
 */
public interface ConnectionListener {

  void onConnected(ConnectionContext context);

  void onDisconnected(ConnectionContext context);
}
