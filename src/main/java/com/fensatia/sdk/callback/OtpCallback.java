package com.fensatia.sdk.callback;

import com.fensatia.sdk.Otp;
import com.fensatia.sdk.Service;

/**
 * Receives a one-time password.
 */
public interface OtpCallback {

  void onSuccess(Service service, Otp otp);
}
