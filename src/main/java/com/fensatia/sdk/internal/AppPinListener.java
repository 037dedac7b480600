package com.fensatia.sdk.internal;

import com.fensatia.sdk.CertificatePinner;
import com.fensatia.sdk.callback.CertificatePinnerCallback;

/**
 * Delivers certificate-pinner results to the callback through the given executor, wrapping the
 * context in a fresh PinSession on every notification.
 */
final class AppPinListener {
    private final CertificatePinnerCallback callback;
    private final MainExecutor executor;
    private final PinContext context;

    AppPinListener(PinContext pinContext, CertificatePinnerCallback pinCallback, MainExecutor mainExecutor) {
        executor = mainExecutor;
        context = pinContext;
        callback = pinCallback;
    }

    final void notifyError(final com.fensatia.sdk.Error pinError) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                callback.onError(new PinSession(context), pinError);
                // Logging follows the callback, so it is skipped if the callback throws.
                Analytics.log(3, pinError.toString(), new java.lang.String[]{"getCertificatePinner", "onError"});
            }
        });
    }

    final void notifySuccess(final CertificatePinner certificatePinner) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                callback.onSuccess(new PinSession(context), certificatePinner);
                // Reported only after onSuccess returns normally.
                Analytics.report("getCertificatePinner", "onSuccess");
            }
        });
    }
}
