package com.fensatia.sdk.internal;

abstract class AbstractPushConfig extends Step {
    // Obfuscation counters; only their parity is ever tested.
    private static int counter = 1;
    private static int index;

    abstract Step newReplace();

    AbstractPushConfig() {
    }

    @Override
    final void execute() {
        int i = counter + 45;
        index = i % 128;
        int i2 = i % 2;
        Step newReplace = newReplace();
        newReplace.bind(this.host);
        bind(newReplace);
        int i3 = counter + 87;
        index = i3 % 128;
        int i4 = i3 % 2;
    }
}
