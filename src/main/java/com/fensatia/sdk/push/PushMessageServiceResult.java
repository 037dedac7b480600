package com.fensatia.sdk.push;

import com.fensatia.sdk.Service;

/**
 * The outcome of a handled push message: its type and the service it came from.
 */
public interface PushMessageServiceResult {

  PushMessageType getType();

  Service getService();
}
