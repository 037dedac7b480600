package com.fensatia.sdk.internal;

/**
 * Tracks one auth at a time through Idle, Delivered and Answered. Each event replaces the state
 * with whatever the current state's handle returns.
 */
public final class DeferrableAuthListener implements setContextClickable {
    private final getCategory client;
    private final Auth auth;

    State state;

    DeferrableAuthListener(getCategory client, Auth auth) {
        this.client = client;
        this.auth = auth;
        this.state = initialState();
    }

    /**
     * Returns the initial state.  
     */
    private State initialState() {
        return new Idle();
    }

    /**
     * Synchronized so events are handled one at a time, and each one sees the state left by the
     * one before.
     */
    @Override
    public final synchronized void getChallenge(Event event) {
        this.state = this.state.handle(event);
    }

    /**
     * Two auths are the same only when both service id and item id are equal. A null state never
     * matches.
     */
    private static boolean matches(setNotifyListener state, java.lang.String serviceId, java.lang.String itemId) {
        return state != null
                && state.values.equals(serviceId)
                && state.getAuthId.equals(itemId);
    }

    /**
     * Starts newState and returns true only when it names a different auth from state. A repeated
     * start for the same auth does nothing and returns false.
     */
    private boolean startIfNew(setNotifyListener state, setNotifyListener newState) {
        if (matches(state, newState.values, newState.getAuthId)) {
            return false;
        }
        else {
            start(newState);
            return true;
        }
    }

    private static boolean doesNotMatch(setNotifyListener state, onUpdate update) {
        return !matches(state, update.getServiceId(), update.getId());
    }

    /**
     * Marks the listener "started" and sends the client a request carrying the auth id. The state
     * change is published after that.
     */
    private void start(setNotifyListener state) {
        state.getChallenge = "started";
        StringHolder started = new StringHolder();
        started.authId = state.getAuthId;
        client.AppMultifactor(state.values, started);
        client.getAuthId(state);
    }

    /**
     * handle returns the next state. Returning this keeps the current state.
     */
    abstract class State {
        abstract State handle(Event event);
    }

    /**
     * No auth is awaiting an answer.
     */
    final class Idle extends State {
        @Override
        final State handle(Event event) {
            if (event instanceof valueOf) {
                // A start (valueOf) leaves the machine Idle. Only a delivery (getAuthId) moves it to Delivered.
                start(((valueOf) event).listener);
                return this;
            }

            if (event instanceof getAuthId) {
                onUpdate update = ((getAuthId) event).update;

                final setNotifyListener newState = new setNotifyListener();
                newState.values = update.getServiceId();
                newState.getAuthId = update.getId();

                getPushConfigService service = auth.values(update.Auth(), update.getServiceId());

                // A nonzero getAuthId on the looked-up service ends the auth here. It is reported
                // as auth_unavailable and answered with a null callback, and the state stays Idle.
                if (service.getAuthId != 0) {
                    newState.getChallenge = "auth_unavailable";
                    client.getAuthId(newState);
                    client.getAuthId(update, service, null);
                    return this;
                }

                // When this flag is set, the client sees "started" before "delivered".
                if (update.BiometricEnrolmentStatus()) {
                    newState.getChallenge = "started";
                    client.getAuthId(newState);
                }

                client.valueOf(newState.values, update);
                newState.getChallenge = "delivered";
                client.getAuthId(newState);
                return new Delivered(newState);
            }

            if (event instanceof Answer) {
                Answer answer = (Answer) event;

                final getPushConfigService response = new getPushConfigService();
                // With nothing delivered there is nothing to answer, so every answer is rejected
                // as AUTH_INVALID.
                client.getChallenge(answer.update, response, answer.callback, com.fensatia.sdk.Error.AUTH_INVALID);
                return this;
            }

            // Only reports the listener as unavailable. Every event, including an unknown one,
            // leaves Idle unchanged.
            if (event instanceof Unavailable) {
                setNotifyListener state = ((Unavailable) event).listener;
                state.getChallenge = "auth_unavailable";
                client.getAuthId(state);
            }
                return this;
        }
    }

    /**
     * An auth has been delivered and is waiting for its answer.
     */
    final class Delivered extends State {
        final setNotifyListener listener;

        Delivered(setNotifyListener listener) {
            this.listener = listener;
        }

        @Override
        final State handle(Event event) {
            if (event instanceof valueOf) {
                // A start (valueOf) for a different auth starts it and drops back to Idle.
                if (startIfNew(listener, ((valueOf) event).listener)) {
                    return new Idle();
                }
                return this;
            }

            if (event instanceof getAuthId) {
                // A delivery for another auth resets to idle and is handled there.
                if (doesNotMatch(listener, ((getAuthId) event).update)) {
                    state = new Idle();
                    return state.handle(new getAuthId(((getAuthId) event).update));
                }

                // A repeated delivery for the current auth is ignored.
                return this;
            }

            if (event instanceof Answer) {
                Answer answer = (Answer) event;

                final getPushConfigService response = new getPushConfigService();
                com.fensatia.sdk.Error error = answer.error;

                // An error carried by the Answer takes priority. Otherwise an answer for a
                // different auth is rejected as AUTH_INVALID.
                if (error == null) {
                    if (!matches(listener, answer.update.getServiceId(), answer.update.getId())) {
                        error = com.fensatia.sdk.Error.AUTH_INVALID;
                    }
                }

                if (error == null) {
                    // A fresh object is built, so the listener held here keeps its own status.
                    setNotifyListener newState = new setNotifyListener();
                    newState.values = listener.values;
                    newState.getAuthId = listener.getAuthId;
                    newState.getChallenge = listener.getChallenge;
                    newState.valueOf = listener.valueOf;

                    newState.getChallenge = "answered";

                    // The client receives the answer before the "answered" change is published.
                    client.getAuthId(answer.update, response, answer.callback);
                    client.getAuthId(newState);
                    return new Answered(newState);
                }
                else {
                    // A rejected answer leaves the auth Delivered, so it can still be answered.
                    client.getChallenge(answer.update, response, answer.callback, error);
                }

                return this;
            }

            return this;
        }
    }

    /**
     * An answer has been sent, and the machine is waiting for the response or the register result.
     */
    final class Answered extends State {
        final setNotifyListener listener;

        Answered(setNotifyListener listener) {
            this.listener = listener;
        }

        @Override
        final State handle(Event event) {
            if (event instanceof valueOf) {
                if (startIfNew(listener, ((valueOf) event).listener)) {
                    return new Idle();
                }
                return this;
            }

            if (event instanceof Response) {
                Response response = (Response) event;
                // Only the response for this auth completes it, marking it "responded" and
                // returning to Idle.
                if (matches(listener, response.listener.values, response.listener.getAuthId)) {
                    response.register.AppMultifactor();
                    listener.getChallenge = "responded";
                    client.getAuthId(listener);
                    return new Idle();
                }

                return this;
            }

            if (event instanceof Answer) {
                Answer answer = (Answer) event;

                com.fensatia.sdk.Error error;

                // A second answer to the same auth gets AUTH_ALREADY_ANSWERED. Any other auth gets
                // AUTH_INVALID. Either way the state is unchanged.
                if (matches(listener, answer.update.getServiceId(), answer.update.getId())) {
                    error = com.fensatia.sdk.Error.AUTH_ALREADY_ANSWERED;
                }
                else {
                    error = com.fensatia.sdk.Error.AUTH_INVALID;
                }

                final getPushConfigService response = new getPushConfigService();
                client.getChallenge(answer.update, response, answer.callback, error);
                return this;
            }

            if (event instanceof getText) {
                getText result = (getText) event;
                // Here the register's getChallenge() is the service id and values() is the item
                // id.
                if (matches(listener, result.register.getChallenge(), result.register.values())) {
                    result.register.getAuthId(result.error);
                    // A timeout reopens the auth for answering. AUTH_INVALID ends it as
                    // unavailable. Any other error keeps Answered.
                    switch (result.error) {
                        case OPERATION_TIMED_OUT:
                            return new Delivered(listener);

                        case AUTH_INVALID:
                            listener.getChallenge = "auth_unavailable";
                            client.getAuthId(listener);
                            return new Idle();

                        default:
                            return this;
                    }
                }

                return this;
            }

            return this;
        }
    }

    /**
     * Marker type for inputs to the state machine.
     */
    public interface Event {
    }

    static final class Unavailable implements Event {
        final setNotifyListener listener;

        Unavailable(setNotifyListener listener) {
            this.listener = listener;
        }
    }

    static final class getAuthId implements Event {
        final onUpdate update;

        getAuthId(onUpdate update) {
            this.update = update;
        }
    }

    public static final class Answer implements Event {
        public final onUpdate update;
        final com.fensatia.sdk.callback.AuthAnswerCallback callback;
        final com.fensatia.sdk.Error error;

        /**
         * Leaves error null, which Delivered treats as no error.
         */
        public Answer(onUpdate update, com.fensatia.sdk.callback.AuthAnswerCallback callback) {
            this.update = update;
            this.callback = callback;
            this.error = null;
        }

        public Answer(onUpdate update, com.fensatia.sdk.callback.AuthAnswerCallback callback, com.fensatia.sdk.Error error) {
            this.update = update;
            this.callback = callback;
            this.error = error;
        }
    }

    public static final class valueOf implements Event {
        public final setNotifyListener listener;

        public valueOf(setNotifyListener listener) {
            this.listener = listener;
        }
    }

    static final class Response implements Event {
        final onRegister register;
        final setNotifyListener listener;

        Response(onRegister register, setNotifyListener listener) {
            this.register = register;
            this.listener = listener;
        }
    }

    static final class getText implements Event {
        final onRegister register;
        final com.fensatia.sdk.Error error;

        getText(onRegister register, com.fensatia.sdk.Error error) {
            this.register = register;
            this.error = error;
        }
    }

    interface Auth {
        getPushConfigService values(java.lang.String auth, java.lang.String serviceId);
    }

    interface getCategory {
        void getAuthId(setNotifyListener state);
        void getChallenge(onUpdate update, getPushConfigService response, com.fensatia.sdk.callback.AuthAnswerCallback callback, com.fensatia.sdk.Error error);
        void getAuthId(onUpdate update, getPushConfigService response, com.fensatia.sdk.callback.AuthAnswerCallback callback);
        void valueOf(java.lang.String serviceId, onUpdate update);
        void AppMultifactor(java.lang.String serviceId, StringHolder request);
    }
}
