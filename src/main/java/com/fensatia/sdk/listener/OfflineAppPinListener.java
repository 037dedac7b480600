package com.fensatia.sdk.listener;

import com.fensatia.sdk.PinProperties;
import com.fensatia.sdk.callback.AppPinCallback;

/**
 * Asked for the app PIN of an offline auth.
 */
public interface OfflineAppPinListener {

  void onAuthenticate(PinProperties pinProperties, AppPinCallback appPinCallback);
}
