/*
 * Runs a fixed collection of checklist items at the same time on a thread pool and exposes the
 * counts and a message gathered from them. values(callback) wraps each item in a SessionTask,
 * whose AuthSession and SessionConfig share this object's counters, its message reference and the
 * callback, and submits it without waiting. getAuthId shuts the pool down and waits a bounded time
 * if tasks are still outstanding, then reads the completed count, so values(callback) must come
 * first. The remaining getters return snapshots, and each one also advances the static counters,
 * some of whose states make the call throw.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class getForegroundTintMode {
    // Rolling counters mixed on every call; some of their states end the call with an exception.
    private static int sequence;
    /**
     * Milliseconds of shutdown wait allowed per item; terminate multiplies it by the item count.
     */
    public static final Integer getChallenge;
    /**
     * Read once when the class loads and used to size the pool.
     */
    private static final int PROCESSOR_COUNT;
    private static int step;
    /**
     * These counters and the message are shared by every task built in values(callback).
     */
    private final AtomicInteger completedCount = new AtomicInteger(0);
    private final AtomicInteger failedCount = new AtomicInteger(0);
    private final AtomicReference<java.lang.String> message = new AtomicReference<>();
    /**
     * Read-only view of the caller's collection; its size at construction seeds pendingCount.
     */
    private final Collection<getForegroundTintList> items;
    private final AtomicInteger pendingCount;
    private final java.lang.String name;
    private final ThreadPoolExecutor executor;

    static {
        step = 1;
        getChallenge = 50;
        PROCESSOR_COUNT = java.lang.Runtime.getRuntime().availableProcessors();
        int current = sequence;
        int xor = current ^ 0xd;
        int shifted = (current & 0xd | xor) << 1;
        int negated = -xor;
        // The bit mixing works out to sequence + 13, so with sequence still 0, step becomes 13.
        int sum = (shifted & negated) + (shifted | negated);
        step = sum % 128;
        int parity = sum % 2;
    }

    public getForegroundTintMode(Collection<getForegroundTintList> items, java.lang.String name) {
        this.items = Collections.unmodifiableCollection(items);
        this.pendingCount = new AtomicInteger(this.items.size());
        this.name = name;
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        int count;
        int low;
        int high;
        // The maximum works out to (count & 1) + (count | 1), which is count + 1, the same as the
        // core size. With 8 processors both are 9; with 7, both are 8. The unbounded queue keeps
        // the pool at that size; idle threads, core ones included, end after the 1 s keep-alive.
        this.executor = new ThreadPoolExecutor((count = PROCESSOR_COUNT) + 1,
                ((low = count & 1) ^ (high = count | 1)) + ((high & low) << 1), 1L, TimeUnit.SECONDS, queue);
        this.executor.allowCoreThreadTimeOut(true);
    }

    public final void values(valueOf callback) {
        int zero = 2 % 2;
        int current = step;
        int and = current & 0x2d;
        int shifted = (current ^ 0x2d | and) << 1;
        int negated = -((current | 0x2d) & ~and);
        // Works out to step + 45; with step 13 that gives 58, which is even, so submission goes
        // ahead, while an odd sum throws NullPointerException through the null receiver.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        sequence = sum % 128;
        if (sum % 2 != 0) {
            this.items.iterator();
            ((getForegroundTintMode) null).baseHashCode();
            throw null;
        }
        for (getForegroundTintList item : this.items) {
            // execute only queues the task, so the loop returns before any item finishes; once
            // getAuthId has shut the pool down, execute throws RejectedExecutionException under
            // the default policy.
            this.executor.execute(new SessionTask(item, new AuthSession(new SessionConfig(
                    this.completedCount, this.failedCount, this.pendingCount, this.message, callback))));
            int loopCurrent = step;
            int loopShifted = (loopCurrent ^ 0x77 | loopCurrent & 0x77) << 1;
            int loopNegated = -(~loopCurrent & 0x77 | loopCurrent & ~0x77);
            int loopSum = ((loopShifted | loopNegated) << 1) - (loopNegated ^ loopShifted);
            sequence = loopSum % 128;
            int loopParity = loopSum % 2;
        }
        int endCurrent = step;
        int endXor = endCurrent ^ 0xf;
        int endShifted = (endCurrent & 0xf | endXor) << 1;
        int endNegated = -endXor;
        // Works out to step + 15; step does not change in this method and 45 and 15 are both odd,
        // so this check always agrees with the first.
        int endSum = (endShifted ^ endNegated) + ((endShifted & endNegated) << 1);
        sequence = endSum % 128;
        if (endSum % 2 != 0) {
            ((getForegroundTintMode) null).baseHashCode();
            throw null;
        }
    }

    public final java.lang.String AppMultifactor() {
        int zero = 2 % 2;
        int current = sequence;
        int sum = current + 75;
        step = sum % 128;
        // sequence + 75; an even sum throws before the name is read.
        if (sum % 2 == 0) {
            ((getForegroundTintMode) null).baseHashCode();
            throw null;
        }
        java.lang.String result = this.name;
        int and = current & 0x53;
        int after = and + (current ^ 0x53 | and);
        step = after % 128;
        int parity = after % 2;
        return result;
    }

    public final int values() {
        int zero = 2 % 2;
        int current = step;
        int sum = (current & 0x67) + (current | 0x67);
        sequence = sum % 128;
        if (sum % 2 != 0) {
            this.completedCount.get();
            throw null;
        }
        // A snapshot taken without waiting, so tasks still running are not counted.
        int count = this.completedCount.get();
        int after = step + 117;
        sequence = after % 128;
        // The first check tests step + 103 and this one step + 117; step is unchanged and both
        // addends are odd, so this repeats the first outcome.
        if (after % 2 != 0) {
            ((getForegroundTintMode) null).baseHashCode();
            throw null;
        }
        return count;
    }

    public final int getAuthId() {
        int zero = 2 % 2;
        int current = step;
        int and = current & 0x59;
        int sum = and - ~(current ^ 0x59 | and) - 1;
        sequence = sum % 128;
        int parity = sum % 2;
        // Only a pool with unfinished tasks is shut down; otherwise it stays open for further
        // submissions.
        if (this.hasPendingTasks()) {
            int inner = step;
            int innerSum = (inner & 0x41) + (inner | 0x41);
            sequence = innerSum % 128;
            int innerParity = innerSum % 2;
            this.terminate();
            int after = sequence + 29;
            step = after % 128;
            int afterParity = after % 2;
        }
        // Read after terminate returns, which may follow a timeout with tasks still running.
        int count = this.completedCount.get();
        int end = step;
        int xor = end ^ 0x75;
        int endSum = ((end & 0x75 | xor) << 1) - xor;
        sequence = endSum % 128;
        int endParity = endSum % 2;
        return count;
    }

    private boolean hasPendingTasks() {
        int zero = 2 % 2;
        int sum = sequence + 11;
        step = sum % 128;
        if (sum % 2 == 0) {
            this.executor.getTaskCount();
            this.executor.getCompletedTaskCount();
            throw null;
        }
        // Example: three tasks submitted and two completed gives 3 against 2, so the method
        // reports pending work; the executor documents both counts as approximate.
        if (this.executor.getTaskCount() != this.executor.getCompletedTaskCount()) {
            int current = sequence;
            int next = ((current ^ 5 | current & 5) << 1) - ~-(~current & 5 | current & ~5) - 1;
            step = next % 128;
            int parity = next % 2;
            return true;
        }
        int current = sequence;
        int and = current & 0x77;
        int next = and - ~(current ^ 0x77 | and) - 1;
        step = next % 128;
        int parity = next % 2;
        return false;
    }

    private void terminate() {
        int zero = 2 % 2;
        int current = step;
        int and = current & 0x3f;
        int negated = -(-(current ^ 0x3f | and));
        int sum = (and ^ negated) + ((negated & and) << 1);
        sequence = sum % 128;
        int parity = sum % 2;
        // shutdown lets queued tasks finish but refuses new ones and interrupts none.
        this.executor.shutdown();
        try {
            // Example: 4 items allow 50 × 4 = 200 ms before the warning is logged.
            if (!this.executor.awaitTermination(getChallenge.intValue() * this.items.size(), TimeUnit.MILLISECONDS)) {
                int timedOut = sequence;
                int xor = timedOut ^ 0x17;
                int shifted = (timedOut & 0x17 | xor) << 1;
                int negatedXor = -xor;
                int next = (shifted & negatedXor) + (shifted | negatedXor);
                step = next % 128;
                int nextParity = next % 2;
                LoggerHolder.log(Log.WARN, "Some security checklist items timed out while being terminated.");
            }
        } catch (InterruptedException e) {
            LoggerHolder.log(Log.ERROR,
                    new StringBuilder("Security checklist termination was interrupted: ")
                            .append(e.getLocalizedMessage()).toString());
            // Restores the interrupt flag cleared by the exception; the early return skips the
            // closing counter check.
            Thread.currentThread().interrupt();
            return;
        }
        int end = sequence + 75;
        step = end % 128;
        // An even sequence + 75 throws ArithmeticException after the shutdown has already
        // happened.
        if (end % 2 == 0) {
            int crash = 16 / 0;
        }
    }

    public final int valueOf() {
        int zero = 2 % 2;
        int current = sequence;
        int xor = current & ~0x65 | ~current & 0x65;
        int carry = (current & 0x65) << 1;
        int sum = (xor & carry) + (carry | xor);
        step = sum % 128;
        int parity = sum % 2;
        // Failed count read without waiting on running tasks.
        int count = this.failedCount.get();
        int later = sequence;
        int next = -2 - ~((later ^ 0x7e) + ((later & 0x7e) << 1));
        step = next % 128;
        int nextParity = next % 2;
        return count;
    }

    public final java.lang.String getChallenge() {
        int zero = 2 % 2;
        int current = sequence;
        int xor = current ^ 0x75;
        // Works out to sequence + 117; an even sum throws ArithmeticException after the message is
        // read.
        int carry = -(-((current & 0x75) << 1));
        int sum = ((xor | carry) << 1) - (carry ^ xor);
        step = sum % 128;
        int parity = sum % 2;
        // The reference starts out null, so this returns null if nothing has been stored.
        java.lang.String result = this.message.get();
        if (parity == 0) {
            int crash = 53 / 0;
        }
        return result;
    }

    /**
     * Handed unchanged to every task created by values(callback).
     */
    public interface valueOf {
        void getChallenge();
    }

    /**
     * Identity hash from Object; the calls on a null cast reference throw NullPointerException
     * before this runs.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
