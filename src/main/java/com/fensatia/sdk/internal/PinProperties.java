package com.fensatia.sdk.internal;

/**
 * Base class for watchdog timers
 */
public abstract class PinProperties implements Runnable {
    private Flag running;
    private Flag signal;
    private java.lang.Object lock;
    private java.lang.Thread thread;
    private java.lang.String threadName;
    private long intervalMs;

    /**
     * Constructor
     *
     * @param milliseconds number of milliseconds after which timeout occurs
     */
    private PinProperties(long milliseconds) {
        this.lock = new java.lang.Object();
        this.thread = null;
        this.threadName = null;
        this.intervalMs = milliseconds;
        this.running = new Flag();
        this.signal = new Flag();
        this.running.clear();
        this.signal.set();
    }

    /**
     * Constructor that allows you to specify thread name
     *
     * @param milliseconds number of milliseconds after which timeout occurs
     * @param threadName   name of the watchdog timer thread
     */
    public PinProperties(long milliseconds, java.lang.String threadName) {
        this(milliseconds);
        this.threadName = threadName;
    }

    /**
     * Sets up the watchdog timer and starts it
     */
    public final synchronized void start() throws InterruptedException {
        // Any existing thread is stopped and joined before a new one starts.
        stopInternal();
        if (!running.isSet()) {
            running.set();
            signal.set();
            if (threadName != null) {
                thread = new java.lang.Thread(this, threadName);
            } else {
                thread = new java.lang.Thread(this);
            }
            if (thread == null) {
                throw new IllegalThreadStateException("Could not create internal thread.");
            }
            thread.start();
        }
    }

    /**
     * Stops the watchdog timer and joins
     */
    public final synchronized void cancel() throws InterruptedException {
        this.stopInternal();
    }

    /**
     * Stops the watchdog timer if running, and joins
     */
    private synchronized void stopInternal() throws InterruptedException {
        this.joinThread();
    }

    /**
     * Tells the watchdog loop to terminate
     */
    private synchronized void joinThread() throws InterruptedException {
        if (thread != null && running.isSet()) {
            running.clear();
            signal.clear();
            synchronized (this.lock) {
                // notify() needs lock's monitor. It wakes run() out of its wait so it sees the
                // cleared flags.
                lock.notify();
            }
            // Skips the join when called on the watchdog thread itself, for example from
            // onExpire(), since a thread joining itself waits forever.
            if (!java.lang.Thread.currentThread().equals(thread)) {
                thread.join();
            }
        }
    }

    /**
     * Continues watchdog loop until it times out
     */
    @Override
    public void run() {
        long start;
        while (this.running.isSet()) {
            synchronized (this.lock) {
                try {
                    start = java.lang.System.currentTimeMillis();
                    // Remaining time is recomputed from start, so early wakeups do not stretch the
                    // interval. Example: with 15000 ms and a wakeup after 4000 ms, it waits 11000
                    // ms more.
                    for (long timeout = this.intervalMs; signal.isSet() && timeout > 0L; timeout = this.intervalMs + start - java.lang.System.currentTimeMillis())
                        this.lock.wait(timeout);
                } catch (Exception ignored) {
                }
            }
            // If signal still holds, the wait ended by time or an exception, not by ping(),
            // so the timeout callback runs.
            if (signal.isSet()) {
                onExpire();
            }
            // Restores signal with the same call start() uses before starting, so each pass waits a
            // full interval again.
            signal.set();
        }
    }

    /**
     * Rouses the watchdog loop prematurely
     */
    public final synchronized void ping() {
        // Clearing signal ends the current wait without firing onExpire(). run() then restores
        // signal and starts a fresh interval.
        signal.clear();
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Runs on the watchdog thread, outside lock.
     */
    protected abstract void onExpire();
}
