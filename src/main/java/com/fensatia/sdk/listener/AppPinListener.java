package com.fensatia.sdk.listener;

import com.fensatia.sdk.PinConstraints;
import com.fensatia.sdk.PinProperties;
import com.fensatia.sdk.callback.AppPinCallback;

/**
 * Asked for the app PIN, to authenticate or to enrol one.
 */
public interface AppPinListener {

  void onAuthenticate(PinProperties pinProperties, AppPinCallback appPinCallback);

  void onEnrolment(PinConstraints pinConstraints, AppPinCallback appPinCallback);
}
