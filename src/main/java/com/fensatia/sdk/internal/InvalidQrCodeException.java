/*
 * Abstract Logger that gives each connection its own SenderThread for queued submissions. connect
 * opens the parent connection, shuts down any previous sender by clearing its gate and notifying
 * its queue, and then starts a fresh sender with the daemon setting. closeResources performs the
 * same shutdown before closing the parent's resources.
 */
package com.fensatia.sdk.internal;

public abstract class InvalidQrCodeException
extends Logger
implements MessageSubmitter {
    private boolean daemon = false;
    private SenderThread worker = null;

    @Override
    public void connect(java.lang.String url) throws Exception {
        super.connect(url);
        SenderThread current = this.worker;
        if (current != null) {
            current.gate.clear();
            java.lang.Object object = current.queue;
            // notify must be called while holding the queue's monitor; it wakes the sender if it
            // is waiting on that queue.
            synchronized (object) {
                current.queue.notify();
            }
        }
        // A new sender replaces the old one on every connect, so submissions always go to the
        // newest thread.
        this.worker = new SenderThread(this, this.daemon);
        this.worker.start();
    }

    @Override
    protected final void closeResources() {
        SenderThread current = this.worker;
        if (current != null) {
            current.gate.clear();
            java.lang.Object object = current.queue;
            synchronized (object) {
                current.queue.notify();
            }
        }
        super.closeResources();
    }

    /**
     * Returns the sender's enqueue result, or -1 when no sender exists yet, that is, before the
     * first connect.
     */
    public int submit(java.lang.Object object) {
        SenderThread current = this.worker;
        if (current != null) {
            return current.enqueue(object);
        }
        return -1;
    }
}
