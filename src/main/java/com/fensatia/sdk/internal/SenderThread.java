/*
 * Runs a background thread that sends queued objects to a MessageSink in arrival order. enqueue
 * appends under the queue lock and wakes the thread, which drains everything queued and then waits
 * again. In batch mode the sink is flushed once before and closed once after each drain. Otherwise
 * flush and close wrap every single send.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public final class SenderThread extends java.lang.Thread {
    protected final boolean batch;
    Flag gate = new Flag();
    Vector queue = new Vector();
    MessageSink target;

    public SenderThread(MessageSink target, boolean z) {
        super(new StringBuilder("TransaktSender-").append(java.lang.System.currentTimeMillis()).toString());
        this.batch = z;
        this.target = target;
        // The loop in run() continues only while this flag is set.
        this.gate.set();
    }

    public final int enqueue(java.lang.Object obj) {
        int size;
        synchronized (this.queue) {
            this.queue.addElement(obj);
            this.queue.notify();
            size = this.queue.size();
        }
        return size;
    }

    @Override
    public final void run() {
        try {
            while (this.gate.isSet()) {
                // enqueue needs the same lock, so items added during a drain wait until wait()
                // releases it, and their notify cannot be missed.
                synchronized (this.queue) {
                    int size = this.queue.size();
                    if (size > 0) {
                        if (this.batch) {
                            this.target.flush();
                        }
                        for (; size > 0; size--) {
                            if (!this.batch) {
                                this.target.flush();
                            }
                            try {
                                this.target.send(this.queue.elementAt(0));
                            } finally {
                                // Removed even when send throws, so a failing item is dropped.
                                this.queue.removeElementAt(0);
                            }
                            if (!this.batch) {
                                this.target.close();
                            }
                        }
                        if (this.batch) {
                            this.target.close();
                        }
                    }
                    try {
                        this.queue.wait();
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the sink ends the thread after this one notification.
            this.target.onSendFailed();
        }
    }
}
