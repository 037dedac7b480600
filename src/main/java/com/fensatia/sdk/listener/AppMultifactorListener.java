package com.fensatia.sdk.listener;

import com.fensatia.sdk.AppMultifactor;
import com.fensatia.sdk.callback.AppMultifactorCallback;

/**
 * Asked to answer an app multifactor challenge.
 */
public interface AppMultifactorListener {

  void onAppMultifactor(AppMultifactor appMultifactor, AppMultifactorCallback appMultifactorCallback);
}
