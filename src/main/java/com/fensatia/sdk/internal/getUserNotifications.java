package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

abstract class getUserNotifications extends ChainedAction {
    protected static final long TIMEOUT_MILLIS = TimeUnit.SECONDS
            .toMillis(10);

    protected PushHandler config;
    private Timer timer;
    private Runnable pending;

    getUserNotifications(PushHandler config) {
        this.config = config;
        timer = new Timer(true);
    }

    /**
     * The checks run in order: a step linked before this one runs instead (the chain starts at its
     * head). Otherwise an unsupported task fails and an unmet condition completes without
     * submitting. A pending runnable resubmits this task; only then is the target submitted.
     */
    @Override
    public final void run() {
        if (previous != null)
            previous.run();
        else if (!isSupported())
            fail(Error.OPERATION_NOT_SUPPORTED);
        else if (condition != null && !condition.isConnected()) {
            finish();
        } else if (pending != null) {
            config.handle(this);
        } else {
            config.submit(getAuthId());
            finish();
        }
    }

    // Hands this task's parent link over to the given task and starts it.
    final void chainTo(getUserNotifications t) {
        t.next = next;
        next.previous = t;
        // After the handover only t refers to the parent.
        next = null;
        t.run();
    }

    boolean isReady() {
        return false;
    }

    boolean isSupported() {
        return true;
    }

    final void dispatch() {
        pending.run();
    }

    final void setTask(TimerTask task) {
        // Runs once, ten seconds after scheduling.
        timer.schedule(task, TIMEOUT_MILLIS);
    }

    final void setPending(Runnable pending) {
        this.pending = pending;
    }

    final void startTimeout() {
        setPending(new Runnable() {
            @Override
            public void run() {
                fail(Error.OPERATION_TIMED_OUT);
            }
        });
    }

    final void prepare() {
        // Cancelling stops the Timer for good; setTask afterwards throws
        // IllegalStateException.
        timer.cancel();
    }

    abstract java.lang.Object getAuthId();

    abstract java.lang.Object valueOf();

    @Override
    final void execute() {
    }
}
