package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Error;

final class ErrorDispatchTask implements Runnable {
    final SecureDataDispatcher dispatcher;
    final Error error;

    ErrorDispatchTask(SecureDataDispatcher dispatcher, Error error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    public final void run() {
        // The developer callback runs first. If onError throws, the LoggerHolder call with the
        // error text is skipped.
        dispatcher.callback.onError(new ServiceWrapper(dispatcher.listener), error);
        LoggerHolder.log(Log.DEBUG, error.toString(),
                        new java.lang.String[] {"getSecureData", "onError"});
    }
}
