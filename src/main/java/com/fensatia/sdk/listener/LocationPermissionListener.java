package com.fensatia.sdk.listener;

import com.fensatia.sdk.callback.LocationPermissionCallback;

/**
 * Asked to obtain the location permission.
 */
public interface LocationPermissionListener {

  void onPermissionRequired(LocationPermissionCallback locationPermissionCallback);
}
