/*
 * Runs a width task built from the current registerForContextMenu instance, but only when
 * getServiceId returns a non-null instance whose values() reports true. The two static ints are
 * counters that each call steps and keeps in the range 0 to 127 through the modulo 128.
 */
package com.fensatia.sdk.internal;

public final class onContextItemSelected implements setBackgroundTintBlendMode {
    private static int AppMultifactor;
    private static int getChallenge = 1;

    @Override
    public final void AppMultifactor() {
        int i = 2 % 2;
        int i2 = getChallenge + 57;
        AppMultifactor = i2 % 128;
        int i3 = i2 % 2;
        registerForContextMenu serviceId = registerForContextMenu.getServiceId();
        if (serviceId != null) {
            int i4 = AppMultifactor + 83;
            getChallenge = i4 % 128;
            if (i4 % 2 == 0) {
                serviceId.values();
                super.hashCode();
                throw null;
            }
            // A null instance or a false flag means the method returns without building or running
            // anything.
            if (serviceId.values()) {
                new width(serviceId).run();
                int i6 = getChallenge + 71;
                AppMultifactor = i6 % 128;
                int i7 = i6 % 2;
            }
        }
    }
}
