/*
 * Lets a subclass supply a fresh action through newReplace, and when this action runs it splices
 * that action into the chain directly after itself.
 */
package com.fensatia.sdk.internal;

abstract class AbstractPushConfig extends ChainedAction {
    // Obfuscation counters; only their parity is ever tested.
    private static int counter = 1;
    private static int index;

    abstract ChainedAction newReplace();

    AbstractPushConfig() {
    }

    @Override
    final void execute() {
        int i = counter + 45;
        index = i % 128;
        int i2 = i % 2;
        // The replacement first takes this action's current next, and only then becomes this
        // action's next, so the old successor stays reachable behind it.
        ChainedAction newReplace = newReplace();
        newReplace.then(this.next);
        then(newReplace);
        int i3 = counter + 87;
        index = i3 % 128;
        int i4 = i3 % 2;
    }
}
