/*
 * Adapts a provider lookup to the listener base class. The constructor stores the provider, and
 * resolve() passes it to the inherited values field, mapping an AttestationRequest to null.
 * valueOf() returns that result and e_() reports whether it exists. getAuthId(Error) treats
 * OPERATION_NOT_SUPPORTED apart from other errors, and d_() answers through the static valueOf
 * entry. Two static counters, shared by every instance, are stepped on most calls and steer parity
 * branches.
 */
package com.fensatia.sdk.internal;

class ProviderResolvingMessageHandler extends LocationPermissionListener {
    // Counters that drive the obfuscated control-flow branches
    private static int stateA = 1;
    static final Object AppMultifactor = ProviderResolvingMessageHandler.class;
    private static int stateB;
    private getMinSize provider;

    static {
        // 76 % 128 sets stateB to 76, and 76 is even, so the throw below is not reached while the
        // class loads.
        int i = 1 + 75;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Ignores its three int arguments and forwards the array to confirm, which expects this
     * handler in args[0].
     */
    public static Object valueOf(Object[] args, int i, int i2, int i3) {
        return confirm(args);
    }

    public ProviderResolvingMessageHandler(onAuthReceived received, getMinSize provider) {
        super(received);
        this.provider = provider;
        getTitle();
    }

    @Override
    final void getAuthId(com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        int i2 = stateB + 37;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // This error ends with getText() here and is never passed to super; any other error first
        // calls getText() on the inherited valueOf field.
        if (error == com.fensatia.sdk.Error.OPERATION_NOT_SUPPORTED) {
            int i4 = stateB + 27;
            stateA = i4 % 128;
            if (i4 % 2 == 0) {
                getText();
                int i5 = 5 / 0;
                return;
            }
            getText();
            return;
        }
        this.valueOf.getText();
        super.getAuthId(error);
    }

    @Override
    public final Object valueOf() {
        int i = 2 % 2;
        int i2 = stateB + 123;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Object result = resolve();
        int i4 = stateB + 119;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    @Override
    public final Object getAuthId() {
        int i = 2 % 2;
        int i2 = stateA + 73;
        // Example: with stateA at 1, i2 is 74, stateB becomes 74, and i5 is 83, which is odd, so
        // the marker is returned.
        int i3 = stateB = i2 % 128;
        int i4 = i2 % 2;
        // The marker is the class object itself, so every instance returns the same value.
        Object marker = AppMultifactor;
        int i5 = i3 + 9;
        stateA = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return marker;
    }

    @Override
    final boolean d_() {
        // The int arguments are not read; only args[0], this handler, reaches confirm.
        return ((Boolean) valueOf(new Object[]{this}, -339843892, 339843892, System.identityHashCode(this))).booleanValue();
    }

    @Override
    final boolean e_() {
        int i = 2 % 2;
        int i2 = stateA + 83;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            Object result = resolve();
            int i3 = 29 / 0;
            if (result != null) {
                return true;
            }
        } else if (resolve() != null) {
            return true;
        }
        int i4 = stateB + 27;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    private Object resolve() {
        int i = 2 % 2;
        int i2 = stateA + 83;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        Object result;
        try {
            result = this.values.values(this.provider);
        } catch (AttestationRequest unused) {
            return null;
        }
        int i4 = stateA + 19;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    private static Object confirm(Object[] args) {
        // The cast needs args[0] to be a ProviderResolvingMessageHandler; anything else throws
        // ClassCastException.
        ProviderResolvingMessageHandler offlineAppPinListener = (ProviderResolvingMessageHandler) args[0];
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = i2 + 71;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 63;
        stateA = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 19 / 0;
            return true;
        }
        return true;
    }
}
