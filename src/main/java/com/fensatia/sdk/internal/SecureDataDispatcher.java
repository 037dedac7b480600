package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.SecureData;
import com.fensatia.sdk.callback.SecureDataCallback;

/**
 * This internal logic class dispatches secure data results and errors to the
 * developer callback through the given runner.
 */
public final class SecureDataDispatcher {
    final SecureDataCallback callback;
    private final setForegroundTintBlendMode runner;
    final ServiceModel listener;

    public SecureDataDispatcher(ServiceModel listener, SecureDataCallback callback,
                                setForegroundTintBlendMode runner) {
        this.listener = listener;
        this.callback = callback;
        this.runner = runner;
    }

    /**
     * Both dispatch methods hand work to runner, so callbacks run wherever runner executes them.
     */
    public final void dispatchError(Error error) {
        runner.AppMultifactor(new ErrorDispatchTask(this, error));
    }

    public final void dispatchSuccess(final SecureData data) {
        runner.AppMultifactor(new Runnable() {
            public final void run() {
                // If onSuccess throws, the LoggerHolder call after it does not run.
                callback.onSuccess(new ServiceWrapper(listener), data);
                LoggerHolder.log("getSecureData", "onSuccess");
            }
        });
    }
}
