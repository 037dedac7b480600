package com.fensatia.sdk;

/**
 * The context the SDK connection is in: the action under way.
 */
public interface ConnectionContext {

  void setAction(Action action);

  enum Action {
    CONNECTING,
    DISCONNECTING,
    NO_ACTION
  }

  enum Event {
    CONNECT_CALLED,
    DISCONNECT_CALLED
  }
}
