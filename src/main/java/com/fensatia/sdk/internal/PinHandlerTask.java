/*
 * Runnable that passes the handler's pending auth and answer callback, wrapped in a new Answer, to
 * the handler's listener through getChallenge.
 */
package com.fensatia.sdk.internal;

final class PinHandlerTask implements Runnable{
    PinHandlerTask(final PinEntryHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        int x = 2 % 2;
        PinEntryHandler.listenerOf(owner).getChallenge(new DeferrableAuthListener.Answer(
                PinEntryHandler.pendingAuthOf(owner), PinEntryHandler.answerCallbackOf(owner)));
        int next = stateA + 19;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((PinHandlerTask) null).baseHashCode();
            throw null;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Read only through PinEntryHandler's static accessors.
     */
    final PinEntryHandler owner;

    private static int stateA = 1;
    private static int stateB = 0;
}
