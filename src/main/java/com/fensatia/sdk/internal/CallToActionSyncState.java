/*
 * Creates the service for an id and customer id by building a new onOfflineAuthReceived from the
 * stored notifier and version on every call, so nothing is cached between calls.
 */
package com.fensatia.sdk.internal;

final class CallToActionSyncState implements DeferrableAuthListener.Auth {
    // Build-inserted state counters; the throw branch below is never taken
    private static int stateA;
    private static int stateB = 1;
    private final Notify notifier;
    private final getVersion version;

    CallToActionSyncState(Notify notifier, getVersion version) {
        this.notifier = notifier;
        this.version = version;
    }

    @Override
    public final getPushConfigService values(java.lang.String id, java.lang.String custID) {
        getPushConfigService service = new onOfflineAuthReceived(custID, notifier, version).getChallenge(id);
        // stateB is only read in this class, so next is always 1 + 73 = 74 and stateA becomes 74.
        int next = stateB + 73;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return service;
    }
}
