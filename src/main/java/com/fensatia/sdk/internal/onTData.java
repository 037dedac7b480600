/*
 * Ping request whose payload is taken whole from the inherited getChallenge field's getAuthId().
 * Outcomes are reported through uiHandler: fail queues callback.onError and then calls super.fail,
 * while getChallenge() queues callback.onSuccess. Both wrap the inherited AppMultifactor in a
 * ServiceWrapper and log under the tag ping.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

class onTData extends OtpListener {
    // Call counters; the parity checks on them never fire.
    private static int guardA = 1;
    static final Object classRef = onTData.class;
    private static int guardB = 0;
    /**
     * Given to the constructor; fail(Error) and getChallenge() post to uiHandler, which calls
     * callback.
     */
    private com.fensatia.sdk.callback.PingCallback callback;
    /**
     * Receives every callback runnable; callback is only ever invoked from runnables given to it.
     */
    private setForegroundTintBlendMode uiHandler;

    static {
        int i = 1 + 47;
        guardB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    final Object getAuthId() {
        int i = 2 % 2;
        guardA = (guardB + 27) % 128;
        if (guardA % 2 == 0) {
            this.getChallenge.getAuthId();
            throw null;
        }
        // Payload building is delegated entirely; neither callback nor uiHandler is used here.
        return this.getChallenge.getAuthId();
    }

    @Override
    final Object valueOf() {
        int i = 2 % 2;
        guardB = (guardA + 13) % 128;
        if (guardB % 2 != 0) {
            int i1 = 21 / 0;
        }
        return classRef;
    }

    @Override
    final void fail(final com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        this.uiHandler.AppMultifactor(new Runnable() {
            private static int guardA = 1;
            private static int guardB;

            static {
                guardB = 0;
            }

            @Override
            public final void run() {
                int i = 2 % 2;
                onTData.this.callback.onError(new ServiceWrapper(onTData.this.AppMultifactor), error);
                LoggerHolder.log(Log.DEBUG, error.toString(), new String[]{"ping", "onError"});
                guardB = (guardA + 83) % 128;
            }
        });
        super.fail(error);
        guardB = (guardA + 15) % 128;
        if (guardB % 2 != 0) {
            throw null;
        }
    }

    /**
     * Success counterpart of fail; it calls no superclass method.
     */
    final void getChallenge() {
        int i = 2 % 2;
        this.uiHandler.AppMultifactor(new Runnable() {
            private static int guardA;
            private static int guardB = 1;

            static {
                guardA = 0;
            }

            @Override
            public final void run() {
                int i = 2 % 2;
                onTData.this.callback.onSuccess(new ServiceWrapper(onTData.this.AppMultifactor));
                LoggerHolder.log("ping", "onSuccess");
                guardB = (guardA + 69) % 128;
                if (guardB % 2 == 0) {
                    int i2 = 49 / 0;
                }
            }
        });
        guardA = (guardB + 43) % 128;
    }

    /**
     * Both arguments are stored as given; a null callback would only surface inside the queued
     * runnables.
     */
    protected onTData(ServiceModel service, com.fensatia.sdk.callback.PingCallback callback, setForegroundTintBlendMode uiHandler) {
        super(service);
        this.callback = callback;
        this.uiHandler = uiHandler;
    }
}
