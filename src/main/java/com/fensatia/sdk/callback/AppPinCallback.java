package com.fensatia.sdk.callback;

/**
 * Receives the app PIN the user entered.
 */
public interface AppPinCallback {

  void onSuccess(String pin);

  void onError();
}
