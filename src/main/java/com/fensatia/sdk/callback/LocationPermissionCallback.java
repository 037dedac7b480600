package com.fensatia.sdk.callback;

/**
 * Called once the location permission has been asked for.
 */
public interface LocationPermissionCallback {

  void onComplete();
}
