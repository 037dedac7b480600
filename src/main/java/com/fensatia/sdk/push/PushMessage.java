package com.fensatia.sdk.push;

import java.util.Map;

/**
 * A push message received by the app, as its data map.
 */
public class PushMessage {

  private final Map<String, String> data;

  public PushMessage(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> getData() {
    return data;
  }
}
