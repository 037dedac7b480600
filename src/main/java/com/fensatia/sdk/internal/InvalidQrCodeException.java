package com.fensatia.sdk.internal;

public abstract class InvalidQrCodeException
extends Logger
implements MessageSubmitter {
    private boolean daemon = false;
    private Worker worker = null;

    /**
     * super.connect runs first, so if it throws, the previous worker keeps running. On success the
     * previous worker is told to stop before a new one starts.
     */
    @Override
    public void connect(java.lang.String url) throws Exception {
        super.connect(url);
        Worker current = this.worker;
        if (current != null) {
            current.state.clear();
            java.lang.Object object = current.lock;
            synchronized (object) {
                current.lock.notify();
            }
        }
        this.worker = new Worker(this, this.daemon);
        this.worker.start();
    }

    /**
     * The worker is stopped before the superclass closes the connection.
     */
    @Override
    protected final void closeResources() {
        Worker current = this.worker;
        if (current != null) {
            current.state.clear();
            java.lang.Object object = current.lock;
            synchronized (object) {
                current.lock.notify();
            }
        }
        super.closeResources();
    }

    /**
     * Returns -1 when no worker has been started yet.
     */
    public int submit(java.lang.Object object) {
        Worker current = this.worker;
        if (current != null) {
            return current.submit(object);
        }
        return -1;
    }
}
