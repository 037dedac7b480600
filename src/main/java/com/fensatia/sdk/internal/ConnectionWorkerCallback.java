/*
 * Adapts a TransactionWorker to the MultiFactorType callback: getAuthId closes the worker's
 * resources, ignoring any throwable, and then always calls onStop.
 */
package com.fensatia.sdk.internal;

final class ConnectionWorkerCallback
implements MultiFactorType {
    final TransactionWorker worker;

    ConnectionWorkerCallback(TransactionWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void getAuthId() {
        try {
            this.worker.closeResources();
        }
        catch (Throwable t) {}
        this.worker.onStop();
    }
}
