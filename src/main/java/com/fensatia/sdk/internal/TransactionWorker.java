/*
 * Runs a connection state machine on its own thread. The thread cycles through the items addresses
 * until the subclass's connect succeeds, then reads messages until a redirect, a read failure or a
 * stop request. State 3 picks the next address, 4 attempts a connection against a retry budget, 6
 * reads messages, 1 idles after every address has failed, and 10 means stopped. start launches the
 * thread or wakes it from idle or stopped, and stop asks it to shut down. Outcomes are published
 * through the error field and notifications on notifyLock. Once reset has enabled timers, a
 * keepalive timer sends periodic keepalives and a watchdog closes resources when it expires.
 */
package com.fensatia.sdk.internal;

import java.io.EOFException;
import java.util.Vector;

public abstract class TransactionWorker implements Runnable {
    private final int timeoutMs = 15000;
    /**
     * Addresses read as Strings in state 3; it must hold at least one element before the thread
     * reaches that state, or elementAt throws out of run.
     */
    public Vector items = new Vector();
    /**
     * Retry budgets: maxRetries applies to each newly chosen address, readErrorRetries after a
     * read failure, restartRetries after leaving the stopped state, and redirectRetries for a
     * redirect target.
     */
    private int maxRetries = 3;
    private int readErrorRetries = 5;
    private int restartRetries = 1;
    private int redirectRetries = 3;
    /**
     * Attempts left for the current address, decremented once per connect attempt in state 4.
     */
    private int retriesLeft;
    /**
     * Backoffs: waitShortMs before moving to the next address, waitMs after a failed connect, and
     * readErrorWaitMs after a read failure.
     */
    private long waitShortMs = 100;
    private long waitMs = 2000;
    private long readErrorWaitMs = 100;
    private State state = new State();
    private Flag running = new Flag();
    /**
     * Set while an address is being chosen or connected; cleared once connected, idle or stopped.
     */
    private Flag sendLatch = new Flag();
    private Flag stopRequested = new Flag();
    /**
     * Must be set before startTimers, which starts the timers only for a live connection.
     */
    private Flag connected = new Flag();
    /**
     * The idle and stopped states block here until signal or stop notifies it.
     */
    private final java.lang.Object responseLock = new java.lang.Object();
    /**
     * Timed backoff waits use this monitor so that stop can cut a sleep short.
     */
    private final java.lang.Object waitLock = new java.lang.Object();
    /**
     * Guards error; wake notifies one thread waiting here for a connect outcome.
     */
    private final java.lang.Object notifyLock = new java.lang.Object();
    private java.lang.String address;
    private Keepalive keepalive = null;
    private long keepalivePeriodMs = 30000;
    private int defaultWaitMs = 2000;
    private long watchdogPeriodMs = 60000;
    public Watchdog watchdog = null;
    private java.lang.Thread thread = null;
    /**
     * When nextMessage returns this sentinel, it pings the watchdog instead of being treated as
     * data.
     */
    public static final java.lang.Object ping = new java.lang.Object();
    /**
     * A per-attempt guard built around a ConnectionWorkerCallback; it is cancelled on every
     * outcome of connect.
     */
    private MultifactorConfig pinConfig;
    private Exception error = null;
    /**
     * Cleared at construction, so both timers stay null until reset sets this flag.
     */
    public Flag enabled = new Flag();
    /**
     * Position of the next address in items; it is reset to 0 after each successful connect so
     * that a later cycle starts at the first address.
     */
    private int index;

    /**
     * enabled is cleared before createTimers runs, so construction leaves keepalive and watchdog
     * null; the machine starts in state 3.
     */
    public TransactionWorker() {
        this.enabled.clear();
        this.index = 0;
        this.state.set(3);
        this.createTimers();
        this.sendLatch.set();
        this.connected.clear();
        this.stopRequested.clear();
        this.running.set();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onEnd() {
    }

    public void onWake() {
    }

    private void wake() {
        java.lang.Object object = this.notifyLock;
        synchronized (object) {
            this.notifyLock.notify();
        }
    }

    private void setError(Exception e) {
        java.lang.Object object = this.notifyLock;
        synchronized (object) {
            this.error = e;
        }
    }

    /**
     * Each pass runs one state step and then checks for a pending stop request; only the stop
     * block at the end moves the machine to state 10.
     */
    @Override
    public void run() {
        while (this.running.isSet()) {
            switch (this.state.get()) {
                case 3: {
                    this.sendLatch.set();
                    // Wraps around; for example, with two items and index 2, index becomes 0,
                    // items[0] is chosen and index ends at 1.
                    if (this.index >= this.items.size()) {
                        this.index = 0;
                    }
                    this.address = (java.lang.String)this.items.elementAt(this.index);
                    ++this.index;
                    this.retriesLeft = this.maxRetries;
                    this.state.set(4);
                    break;
                }
                case 4: {
                    this.sendLatch.set();
                    java.lang.String currentAddress = this.address;
                    // An attempt is made only for a non-empty address with budget left; otherwise
                    // control falls through to the choose-next-or-idle logic below.
                    if (currentAddress != null && currentAddress.length() > 0 && this.retriesLeft > 0) {
                        --this.retriesLeft;
                        try {
                            // If the guard fails to start, it is cancelled and the connect attempt
                            // still goes ahead.
                            this.pinConfig = new MultifactorConfig(new ConnectionWorkerCallback(this));
                            this.pinConfig.start();
                        }
                        catch (Exception e) {
                            try {
                                this.pinConfig.cancel();
                            }
                            catch (Exception exception) {
                                // empty catch block
                            }
                        }
                        try {
                            this.connect(this.address);
                            try {
                                this.pinConfig.cancel();
                            }
                            catch (Exception exception) {
                                // empty catch block
                            }
                            // On success: the guard is cancelled, connected is set before
                            // startTimers because startTimers requires it, the error is cleared
                            // and waiters are woken before reading begins in state 6.
                            this.sendLatch.clear();
                            this.connected.set();
                            this.index = 0;
                            this.startTimers();
                            this.setError(null);
                            this.wake();
                            this.state.set(6);
                        }
                        catch (Exception e) {
                            // On failure, the state stays at 4, so the same address is retried
                            // after waitMs until its budget runs out; with maxRetries 3 that is
                            // three attempts separated by 2000 ms waits, skipped when a stop is
                            // pending.
                            this.setError(e);
                            try {
                                this.pinConfig.cancel();
                            }
                            catch (Exception exception) {
                                // empty catch block
                            }
                            try {
                                this.closeResources();
                            }
                            catch (Throwable throwable) {
                            }
                            if (!this.stopRequested.isSet()) {
                                java.lang.Object object = this.waitLock;
                                synchronized (object) {
                                    try {
                                        this.waitLock.wait(this.waitMs);
                                    }
                                    catch (Exception exception) {}
                                }
                            }
                            break;
                        }
                        try {
                            // Reached only after a successful connect, because the failure path
                            // breaks out earlier.
                            this.onStart();
                        }
                        catch (Throwable throwable) {}
                        break;
                    }
                    // Budget exhausted: with two items, index 1 sends control back to state 3 for
                    // items[1] after a short wait, while index 2 means every address was tried and
                    // the machine idles in state 1.
                    if (this.index >= this.items.size()) {
                        this.index = 0;
                        this.state.set(1);
                        break;
                    }
                    this.state.set(3);
                    if (this.stopRequested.isSet()) break;
                    java.lang.Object object = this.waitLock;
                    synchronized (object) {
                        try {
                            this.waitLock.wait(this.waitShortMs);
                        }
                        catch (Exception exception) {
                            // empty catch block
                        }
                    }
                    break;
                }
                case 6: {
                    try {
                        java.lang.Object message = this.nextMessage();
                        if (message != null) {
                            // A String message is a redirect: timers and connection are torn down
                            // and the new address gets redirectRetries attempts, while index is
                            // left unchanged.
                            if (message instanceof java.lang.String) {
                                if (this.enabled.isSet()) {
                                    try {
                                        this.watchdog.cancel();
                                    }
                                    catch (Exception e) {
                                        // empty catch block
                                    }
                                    try {
                                        this.keepalive.cancel();
                                    }
                                    catch (Exception exception) {
                                        // empty catch block
                                    }
                                }
                                try {
                                    this.closeResources();
                                }
                                catch (Throwable throwable) {
                                    // empty catch block
                                }
                                this.connected.clear();
                                this.address = (java.lang.String)message;
                                this.retriesLeft = this.redirectRetries;
                                this.state.set(4);
                            } else if (message.equals(ping) && this.enabled.isSet()) {
                                this.watchdog.ping();
                            }
                        }
                    }
                    catch (Exception e) {
                        // A failure caused by a stop request is left to the stop block below; any
                        // other read failure reconnects to the same address with readErrorRetries
                        // attempts after readErrorWaitMs.
                        if (!this.stopRequested.isSet()) {
                            if (this.enabled.isSet()) {
                                try {
                                    this.watchdog.cancel();
                                }
                                catch (Exception exception) {
                                    // empty catch block
                                }
                                try {
                                    this.keepalive.cancel();
                                }
                                catch (Exception exception) {
                                    // empty catch block
                                }
                            }
                            try {
                                this.closeResources();
                            }
                            catch (Throwable throwable) {
                                // empty catch block
                            }
                            this.connected.clear();
                            this.retriesLeft = this.readErrorRetries;
                            this.state.set(4);
                            java.lang.Object object = this.waitLock;
                            synchronized (object) {
                                try {
                                    this.waitLock.wait(this.readErrorWaitMs);
                                }
                                catch (Exception exception) {
                                    // empty catch block
                                }
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // Idle: waiters are woken with the last connect failure still in error, then
                    // the thread blocks until signal or stop.
                    this.sendLatch.clear();
                    try {
                        this.wake();
                        try {
                            this.onWake();
                        }
                        catch (Throwable throwable) {
                            // empty catch block
                        }
                        java.lang.Object object = this.responseLock;
                        synchronized (object) {
                            // The flag is checked under the lock, so a stop already requested
                            // skips the wait instead of blocking.
                            if (!this.stopRequested.isSet()) {
                                this.responseLock.wait();
                            }
                        }
                        // On a stop the state is left at 1, so the stop block below marks it
                        // stopped without closing anything again.
                        if (this.stopRequested.isSet()) break;
                        this.state.set(3);
                    }
                    catch (Exception e) {
                        // empty catch block
                    }
                    break;
                }
                case 10: {
                    try {
                        // Waiters see an EOFException as the outcome while the worker is stopped.
                        this.setError(new EOFException());
                        this.wake();
                        java.lang.Object object = this.responseLock;
                        synchronized (object) {
                            // Only signal wakes this wait, because stop does nothing once the
                            // state is 10; signal also clears stopRequested, so the restart
                            // normally proceeds to the last address with restartRetries attempts.
                            this.responseLock.wait();
                        }
                        if (this.stopRequested.isSet()) break;
                        this.retriesLeft = this.restartRetries;
                        this.state.set(4);
                    }
                    catch (Exception e) {
                        // empty catch block
                    }
                    break;
                }
            }
            if (!this.stopRequested.isSet()) continue;
            this.stopRequested.clear();
            // Already stopped, so nothing is left to tear down.
            if (this.state.get() == 10) continue;
            // Idle is reached only after attempts whose resources were already closed, so teardown
            // is skipped there.
            if (this.state.get() != 1) {
                if (this.enabled.isSet()) {
                    try {
                        this.watchdog.cancel();
                    }
                    catch (Exception exception) {
                        // empty catch block
                    }
                    try {
                        this.keepalive.cancel();
                    }
                    catch (Exception exception) {
                        // empty catch block
                    }
                }
                try {
                    this.closeResources();
                }
                catch (Throwable throwable) {
                    // empty catch block
                }
                this.sendLatch.clear();
                this.connected.clear();
            }
            // Every stop request handled here ends in state 10 and one onEnd call.
            this.state.set(10);
            try {
                this.onEnd();
            }
            catch (Throwable throwable) {}
        }
    }

    /**
     * Must throw when the connection fails; a normal return counts as connected.
     */
    protected abstract void connect(java.lang.String address) throws Exception;

    /**
     * May return null (nothing to do), a String redirect address, the ping sentinel or any other
     * object; throwing counts as a read failure.
     */
    protected abstract java.lang.Object nextMessage() throws Exception;

    protected abstract void sendKeepalive() throws Exception;

    /**
     * Called from the worker thread, from stop on the caller's thread, from both timers and from
     * the connect guard's callback, possibly more than once for a single connection.
     */
    protected abstract void closeResources();

    private void createTimers() {
        // Timers exist only while enabled, which is why every timer call elsewhere first checks
        // enabled.
        if (this.enabled.isSet()) {
            this.keepalive = new Keepalive(this.keepalivePeriodMs);
            this.watchdog = new Watchdog(this.watchdogPeriodMs);
        } else {
            this.keepalive = null;
            this.watchdog = null;
        }
    }

    private void startTimers() {
        // If either timer fails to start, both are cancelled, so the two never run apart.
        if (this.connected.isSet() && this.enabled.isSet()) {
            try {
                this.keepalive.start();
                this.watchdog.start();
            }
            catch (Exception e) {
                try {
                    this.watchdog.cancel();
                }
                catch (Exception exception) {
                    // empty catch block
                }
                try {
                    this.keepalive.cancel();
                }
                catch (Exception exception) {
                    // empty catch block
                }
            }
        }
    }

    /**
     * Cancels any existing timers, enables them, restores the 30000 ms keepalive and 60000 ms
     * watchdog periods and builds new timers; if not yet connected, they start later, on the next
     * successful connect.
     */
    public final void reset() {
        if (this.enabled.isSet()) {
            try {
                this.watchdog.cancel();
            }
            catch (Exception e) {
                // empty catch block
            }
            try {
                this.keepalive.cancel();
            }
            catch (Exception e) {
                // empty catch block
            }
        }
        this.enabled.set();
        this.keepalivePeriodMs = 30000;
        this.watchdogPeriodMs = 60000;
        this.createTimers();
        this.startTimers();
    }

    /**
     * Clears any stale stop request before notifying responseLock, which wakes the worker from
     * either the idle or the stopped state.
     */
    private synchronized void signal() throws Exception {
        this.stopRequested.clear();
        this.sendLatch.set();
        java.lang.Object object = this.responseLock;
        synchronized (object) {
            this.responseLock.notify();
        }
    }

    /**
     * Does nothing once stopped. Otherwise it flags the stop, closes resources from the calling
     * thread, and notifies both possible waits (responseLock only when idle, waitLock for
     * backoffs); run performs the rest of the shutdown.
     */
    public final synchronized void stop() {
        if (this.state.get() != 10) {
            this.stopRequested.set();
            try {
                this.closeResources();
            }
            catch (Throwable throwable) {
                // empty catch block
            }
            if (this.state.get() == 1) {
                java.lang.Object object = this.responseLock;
                synchronized (object) {
                    this.responseLock.notify();
                }
            }
            java.lang.Object object = this.waitLock;
            synchronized (object) {
                this.waitLock.notify();
            }
        }
    }

    /**
     * The first call creates and starts the worker thread; later calls only signal it.
     */
    public final synchronized void start() throws Exception {
        if (this.thread == null) {
            this.thread = new java.lang.Thread(this);
            this.thread.start();
        } else {
            this.signal();
        }
    }

    /**
     * Pings only the keepalive timer; the watchdog is pinged through the ping sentinel from
     * nextMessage.
     */
    public final void ping() {
        if (this.enabled.isSet()) {
            this.keepalive.ping();
        }
    }

    /**
     * Timer whose expiry closes the worker's resources, ignoring any throwable; its name includes
     * the creation time in milliseconds.
     */
    public final class Watchdog extends PinProperties {
        public Watchdog(long interval) {
            super(interval, "TransaktWatchdog-" + java.lang.System.currentTimeMillis());
        }

        @Override
        public final void onExpire() {
            try {
                TransactionWorker.this.closeResources();
            }
            catch (Throwable throwable) {
                // empty catch block
            }
        }
    }

    /**
     * Timer whose expiry sends a keepalive through the subclass; if sending throws, it closes
     * resources instead.
     */
    final class Keepalive extends PinProperties {
        public Keepalive(long interval) {
            super(interval, "TransaktKeepalive-" + java.lang.System.currentTimeMillis());
        }

        @Override
        public final void onExpire() {
            try {
                TransactionWorker.this.sendKeepalive();
            }
            catch (Exception e) {
                try {
                    TransactionWorker.this.closeResources();
                }
                catch (Throwable throwable) {
                    // empty catch block
                }
            }
        }
    }
}
