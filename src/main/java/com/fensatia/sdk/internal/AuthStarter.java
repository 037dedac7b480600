package com.fensatia.sdk.internal;

/**
 * Wires the session's collaborators into the objects that handle an incoming auth.
 */
public final class AuthStarter {

    private final getPaddingLeft context;
    private final setTag session;
    private final DeferrableAuthListener deferrable;
    private final com.fensatia.sdk.listener.AppPinListener pinListener;

    public AuthStarter(getPaddingLeft context,
                       setTag session,
                       DeferrableAuthListener deferrable,
                       com.fensatia.sdk.listener.AppPinListener pinListener) {
        this.context = context;
        this.session = session;
        this.deferrable = deferrable;
        this.pinListener = pinListener;
    }

    /**
     * Builds the presenter for the given update and hands it to the factory,
     * which is then run for that update.
     */
    public final void start(onUpdate factory, com.fensatia.sdk.callback.AuthAnswerCallback callback) {
        // The object from session.getText() goes to both the presenter and appApprovalFactory, so
        // within one start call both work on the same instance.
        getNextFocusDownId manager = session.getText();
        // A new lock is built on every call; none is kept between starts.
        setNextFocusDownId lock = new setNextFocusDownId(fromString.valueOf());
        setAccessibilityTraversalAfter listener = new setAccessibilityTraversalAfter(session.getId(), factory);
        setContentDescription presenter = new setContentDescription(
                context.AppMultifactor(), deferrable, factory, listener, manager, lock, callback);

        // Built after the presenter because it takes the presenter as an argument.
        getAccessibilityTraversalAfter appApprovalFactory = new getAccessibilityTraversalAfter(
                context.values(), pinListener, manager, presenter);
        appApprovalFactory.getChallenge(factory);
    }

    /** Passes the given value on to the listener. */
    public static void deliver(ServiceModel executor, setNextFocusForwardId context) {
        executor.values(context);
    }
}
