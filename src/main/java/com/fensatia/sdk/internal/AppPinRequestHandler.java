/*
 * Sends a PIN request on to the app's listener through an executor. handleUpdate reads the
 * request's PIN settings. For enrolment it passes length and format constraints to the listener.
 * For any other request it passes only the length of the PIN stored for the request's service id.
 * Each notification is wrapped in a Runnable and handed to the TaskExecutor, so onEnrolment or
 * onAuthenticate runs on that executor and receives the callback given to the constructor. Static
 * counters, shared by all instances, are stepped mod 128 on each call.
 */
package com.fensatia.sdk.internal;

final class AppPinRequestHandler {
    /**
     * This counter pair is shared by every instance and by both static accessors. Each update
     * takes % 128, so both values stay in the range 0..127.
     */
    private static int flowCounter;
    private static int flowValue = 1;
    private final TaskExecutor executor;
    private final PinStore pinProvider;
    private final com.fensatia.sdk.listener.AppPinListener listener;
    private final com.fensatia.sdk.callback.AppPinCallback callback;

    /**
     * Gives the anonymous runnables the callback that was passed to the constructor. It also steps
     * the shared counters: for example, flowCounter 0 sets flowValue to (0 + 63) % 128 = 63.
     */
    static com.fensatia.sdk.callback.AppPinCallback access$4300(AppPinRequestHandler handler) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int next = counter + 63;
        flowValue = next % 128;
        int parity = next % 2;
        com.fensatia.sdk.callback.AppPinCallback callback = handler.callback;
        int branch = counter + 99;
        flowValue = branch % 128;
        if (branch % 2 == 0) {
            ((AppPinRequestHandler) null).superHashCode();
            throw null;
        }
        return callback;
    }

    /**
     * Returns the listener for the anonymous runnables. flowCounter is recomputed from flowValue,
     * so flowValue 1 gives (1 + 87) % 128 = 88.
     */
    static com.fensatia.sdk.listener.AppPinListener access$4400(AppPinRequestHandler handler) {
        int zero = 2 % 2;
        int next = flowValue + 87;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        com.fensatia.sdk.listener.AppPinListener listener = handler.listener;
        int branch = counter + 109;
        flowValue = branch % 128;
        int branchParity = branch % 2;
        return listener;
    }

    /**
     * Only stores the four collaborators and checks none of them for null. A null executor or
     * listener only surfaces when a notification is posted or run.
     */
    AppPinRequestHandler(TaskExecutor executor, com.fensatia.sdk.listener.AppPinListener listener,
            PinStore pinProvider, com.fensatia.sdk.callback.AppPinCallback callback) {
        this.executor = executor;
        this.pinProvider = pinProvider;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Enrolment requests pass the settings' constraints. Every other request looks up the stored
     * PIN by service id, and only the PIN's character count leaves this method.
     */
    final void handleUpdate(PinRequest update) {
        int zero = 2 % 2;
        PinSettings settings = update.getPinSettings();
        if (settings.isEnrolment()) {
            int next = flowValue + 91;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                notifyEnrolment(settings);
                throw null;
            }
            notifyEnrolment(settings);
            int branch = flowValue + 57;
            flowCounter = branch % 128;
            if (branch % 2 != 0) {
                ((AppPinRequestHandler) null).superHashCode();
                throw null;
            }
            return;
        }
        // If getPin returns null, or the PIN has no value, this line throws on the caller's thread
        // before anything is posted.
        notifyAuthenticate(pinProvider.getPin(update.getServiceId()).getValue().length());
    }

    /**
     * The constraints object is built on the caller's thread before posting. The runnable then
     * captures that object, not the settings.
     */
    private void notifyEnrolment(PinSettings settings) {
        int zero = 2 % 2;
        com.fensatia.sdk.PinConstraints constraints = new PinConstraintsImpl(settings.getLengthConstraint(),
                settings.getFormatConstraint());
        // The listener is called from the executor, so onEnrolment may run after this method has
        // returned.
        executor.execute(new Runnable() {
            private static int flowCounter;
            private static int flowValue = 1;

            @Override
            public final void run() {
                int zero = 2 % 2;
                int next = flowValue + 79;
                flowCounter = next % 128;
                int parity = next % 2;
                AppPinRequestHandler.access$4400(AppPinRequestHandler.this)
                        .onEnrolment(constraints,
                        AppPinRequestHandler.access$4300(AppPinRequestHandler.this));
                int branch = flowValue + 15;
                flowCounter = branch % 128;
                if (branch % 2 != 0) {
                    int trap = 66 / 0;
                }
            }
        });
        int next = flowCounter + 61;
        flowValue = next % 128;
        int parity = next % 2;
    }

    /**
     * Wraps the PIN length in PinPropertiesImpl, then posts onAuthenticate to the executor with
     * the constructor's callback.
     */
    private void notifyAuthenticate(int length) {
        int zero = 2 % 2;
        com.fensatia.sdk.PinProperties properties = new PinPropertiesImpl(length);
        executor.execute(new Runnable() {
            private static int flowCounter;
            private static int flowValue = 1;

            @Override
            public final void run() {
                int zero = 2 % 2;
                int next = flowValue + 77;
                flowCounter = next % 128;
                int parity = next % 2;
                com.fensatia.sdk.listener.AppPinListener pinListener = AppPinRequestHandler.access$4400(AppPinRequestHandler.this);
                // Both branches call onAuthenticate with the same properties and callback.
                if (parity != 0) {
                    pinListener.onAuthenticate(properties,
                            AppPinRequestHandler.access$4300(AppPinRequestHandler.this));
                    int trap = 22 / 0;
                } else {
                    pinListener.onAuthenticate(properties,
                            AppPinRequestHandler.access$4300(AppPinRequestHandler.this));
                }
            }
        });
        int next = flowValue + 11;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((AppPinRequestHandler) null).superHashCode();
            throw null;
        }
    }

    /**
     * The class extends only Object, so this returns the identity-based hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
