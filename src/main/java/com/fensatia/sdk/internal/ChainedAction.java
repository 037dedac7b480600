/*
 * Links actions into a chain in which each action does its work and then hands a value to the next
 * one. then() sets both next and previous and returns the new tail, so calling run() on any link
 * first walks back through previous to the head. complete() clears the successor's previous link
 * before running it, so that walk stops there and the chain moves forward one step at a time. An
 * optional listener can skip an action's work when not connected, and an optional dispatcher
 * receives execute() as a posted task.
 */
package com.fensatia.sdk.internal;

abstract class ChainedAction implements Runnable {
    private static int routeStep;
    private static int routeSeed = 1;
    /**
     * When set, run() posts the work to it instead of executing on the calling thread.
     */
    protected TaskDispatcher dispatcher;
    /**
     * Set by markDone() inside execute() to stop run() from calling finish() afterwards; the
     * action must then call complete() or fail() itself, or the chain stops here.
     */
    protected boolean done;
    protected ConnectionListener condition;
    /**
     * Value the predecessor passed to complete(); null when the predecessor used finish().
     */
    protected java.lang.Object input;
    protected ChainedAction next;
    protected ChainedAction previous;

    /**
     * Returns this so configuration calls can be chained.
     */
    final ChainedAction withDispatcher(TaskDispatcher dispatcher) {
        int i = 2 % 2;
        int i1 = routeSeed + 5;
        routeStep = i1 % 128;
        if (i1 % 2 != 0) {
            this.dispatcher = dispatcher;
            throw null;
        }
        this.dispatcher = dispatcher;
        return this;
    }

    final ChainedAction withCondition(ConnectionListener connectionListener) {
        int i = 2 % 2;
        int i1 = routeStep;
        int i2 = i1 + 19;
        routeSeed = i2 % 128;
        if (i2 % 2 == 0) {
            this.condition = connectionListener;
            int i3 = 89 / 0;
        } else {
            this.condition = connectionListener;
        }
        i1 += 13;
        routeSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((ChainedAction) null).superHashCode();
            throw null;
        }
        return this;
    }

    // Hands the value to the next action in the chain and runs it
    final void complete(java.lang.Object obj) {
        int i = 2 % 2;
        int seed = ChainedAction.routeSeed;
        int i1 = seed + 117;
        routeStep = i1 % 128;
        int i2 = i1 % 2;
        // With no successor nothing happens, so the value is dropped at the tail.
        ChainedAction next = this.next;
        if (next != null) {
            seed += 107;
            routeStep = seed % 128;
            int i3 = seed % 2;
            // Cleared first because run() on an action that still has a predecessor reruns the
            // predecessor instead, which would loop back to this action.
            next.previous = null;
            next.input = obj;
            next.run();
            // Unlinked after running so a later complete() or fail() on this action cannot start
            // the successor a second time.
            this.next = null;
        }
        int i4 = routeStep + 1;
        ChainedAction.routeSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    final ChainedAction markDone() {
        int i = 2 % 2;
        int i1 = routeStep + 37;
        int i2 = routeSeed = i1 % 128;
        int i3 = i1 % 2;
        this.done = true;
        int i4 = i2 + 93;
        routeStep = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    /**
     * Links both directions and returns the argument, so a.then(b).then(c) builds a, b, c and
     * yields c; calling c.run() walks back and starts at a.
     */
    final ChainedAction then(ChainedAction chainedAction) {
        int i = 2 % 2;
        int i1 = routeSeed + 1;
        routeStep = i1 % 128;
        if (i1 % 2 != 0) {
            this.next = chainedAction;
            chainedAction.previous = this;
            throw null;
        }
        this.next = chainedAction;
        chainedAction.previous = this;
        return chainedAction;
    }

    void fail(com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        int i1 = routeSeed + 13;
        routeStep = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        // Passes the error down the whole remaining chain without executing any of it, then
        // unlinks the successor. Not final, so subclasses can add handling.
        ChainedAction next = this.next;
        if (next != null) {
            next.fail(error);
            this.next = null;
            int i2 = routeSeed + 123;
            routeStep = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    abstract void execute();

    /**
     * Moves the chain on with a null value.
     */
    final void finish() {
        int i = 2 % 2;
        int i1 = routeStep + 89;
        routeSeed = i1 % 128;
        int i2 = i1 % 2;
        complete((java.lang.Object) null);
        int i3 = routeStep + 71;
        routeSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void run() {
        int i = 2 % 2;
        int i1 = routeSeed + 93;
        routeStep = i1 % 128;
        if (i1 % 2 != 0) {
            ChainedAction previous = this.previous;
            int i2 = 22 / 0;
            if (previous != null) {
                this.previous.run();
                return;
            }
        } else if (this.previous != null) {
            this.previous.run();
            return;
        }
        ConnectionListener condition = this.condition;
        // A missing listener counts as connected; a listener reporting not connected skips
        // execute() but still finishes, so later actions still run.
        if (condition == null || condition.isConnected()) {
            TaskDispatcher dispatcher = this.dispatcher;
            if (dispatcher != null) {
                dispatcher.post(new Runnable() {
                    private static int routeSeed = 1;
                    private static int routeStep;

                    @Override
                    public final void run() {
                        int i = 2 % 2;
                        int i1 = routeSeed + 77;
                        routeStep = i1 % 128;
                        if (i1 % 2 != 0) {
                            ChainedAction.this.execute();
                            boolean done = ChainedAction.this.done;
                            int i2 = 54 / 0;
                            if (!done) {
                                ChainedAction.this.finish();
                            }
                        } else {
                            // execute() and the done check both run inside the posted task, so the
                            // check sees what execute() set.
                            ChainedAction.this.execute();
                            if (!ChainedAction.this.done) {
                                ChainedAction.this.finish();
                            }
                        }
                        int i2 = routeSeed + 27;
                        routeStep = i2 % 128;
                        int i3 = i2 % 2;
                    }
                });
                int i2 = routeStep + 7;
                routeSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Without a dispatcher the work runs on the caller's thread.
            execute();
            if (!this.done) {
                finish();
            }
        } else {
            finish();
        }
        int i2 = routeStep + 109;
        routeSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 35 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
