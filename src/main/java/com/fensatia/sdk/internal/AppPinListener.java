/*
 * Delivers certificate-pinner results to a CertificatePinnerCallback by posting each notification
 * as a Runnable to the stored executor, pairing it with a fresh ServiceWrapper around the stored
 * context and a log entry.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.CertificatePinner;
import com.fensatia.sdk.callback.CertificatePinnerCallback;

final class AppPinListener {
    private final CertificatePinnerCallback callback;
    private final setForegroundTintBlendMode executor;
    private final ServiceModel context;

    AppPinListener(ServiceModel pinContext, CertificatePinnerCallback pinCallback, setForegroundTintBlendMode mainExecutor) {
        executor = mainExecutor;
        context = pinContext;
        callback = pinCallback;
    }

    final void notifyError(final com.fensatia.sdk.Error pinError) {
        // The callback fires first and the DEBUG log line follows, both inside the Runnable handed
        // to executor.AppMultifactor.
        executor.AppMultifactor(new Runnable() {
            @Override
            public final void run() {
                callback.onError(new ServiceWrapper(context), pinError);
                LoggerHolder.log(Log.DEBUG, pinError.toString(), new java.lang.String[]{"getCertificatePinner", "onError"});
            }
        });
    }

    final void notifySuccess(final CertificatePinner certificatePinner) {
        executor.AppMultifactor(new Runnable() {
            @Override
            public final void run() {
                callback.onSuccess(new ServiceWrapper(context), certificatePinner);
                LoggerHolder.log("getCertificatePinner", "onSuccess");
            }
        });
    }
}
