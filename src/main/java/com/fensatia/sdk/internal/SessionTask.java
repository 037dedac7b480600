/*
 * Runnable that, each time it runs, passes its stored listener to config.AppMultifactor.
 */
package com.fensatia.sdk.internal;

final class SessionTask implements Runnable {
    private static int fieldNumber = 1;
    private static int fieldReserved;
    
    private getForegroundTintList config;

    private getForegroundGravity listener;

    SessionTask(getForegroundTintList config, getForegroundGravity listener) {
        this.config = config;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        int zero = 2 % 2;
        // fieldNumber is only read, so step is always 14 with even parity and the else branch
        // runs.
        int step = fieldNumber + 13;
        fieldReserved = step % 128;
        int parity = step % 2;
        getForegroundTintList config = this.config;
        if (parity != 0) {
            config.AppMultifactor(this.listener);
            int fail = 78 / 0;
        } else {
            config.AppMultifactor(this.listener);
        }
    }
}
