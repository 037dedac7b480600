package com.fensatia.sdk.internal;

import com.fensatia.sdk.PinConstraints;
import com.fensatia.sdk.callback.AppPinCallback;
import com.fensatia.sdk.callback.AuthAnswerCallback;

final class PinEntryHandler implements AppPinCallback {
    private final TaskRunner runner;

    final DeferrableAuthListener listener;

    final PendingAuth updater;

    private final AnswerEncoder upId;

    private final TransformStore downId;

    private final TransformFactory chooser;

    final AuthAnswerCallback answerCallback;

    static AuthAnswerCallback answerCallbackOf(PinEntryHandler handler) {
        int x = 2 % 2;
        int current = stateB;
        int next = current + 5;
        stateA = next % 128;
        int parity = next % 2;
        AuthAnswerCallback answerCallback = handler.answerCallback;
        if (parity == 0) {
            throw null;
        }
        current += 123;
        stateA = current % 128;
        int afterParity = current % 2;
        return answerCallback;
    }

    static PendingAuth pendingAuthOf(PinEntryHandler handler) {
        int x = 2 % 2;
        int current = stateB;
        int next = current + 125;
        stateA = next % 128;
        int parity = next % 2;
        PendingAuth updater = handler.updater;
        int after = current + 95;
        stateA = after % 128;
        int afterParity = after % 2;
        return updater;
    }

    static DeferrableAuthListener listenerOf(PinEntryHandler handler) {
        int x = 2 % 2;
        int next = stateB + 29;
        int reduced = stateA = next % 128;
        int parity = next % 2;
        DeferrableAuthListener listener = handler.listener;
        int after = reduced + 3;
        stateB = after % 128;
        if (after % 2 != 0) {
            ((PinEntryHandler) null).baseHashCode();
            throw null;
        }
        return listener;
    }

    PinEntryHandler(final TaskRunner runner,
                    final DeferrableAuthListener listener, final PendingAuth updater,
                    final AnswerEncoder upId, final TransformStore downId,
                    final TransformFactory chooser, final AuthAnswerCallback answerCallback) {
        this.runner = runner;
        this.listener = listener;

        this.updater = updater;

        this.upId = upId;
        this.downId = downId;
        this.chooser = chooser;

        this.answerCallback = answerCallback;
    }

    @Override
    public final void onSuccess(final String pin) {
        int x = 2 % 2;
        submit(pin);
        final String AuthAnsPIN = resolveValue(pin);
        final String AuthAns = upId.encode(AuthAnsPIN);
        updater.setAnswer(new PinAnswer(AuthAns, false));

        dispatch();
        int next = stateB + 79;
        stateA = next % 128;
        if (next % 2 == 0) {
            int y = 60 / 0;
        }
    }

    @Override
    public final void onError() {
        int x = 2 % 2;
        updater.setAnswer(new PinAnswer(null, true));

        dispatch();

        int next = stateA + 63;
        stateB = next % 128;
        int parity = next % 2;
    }

    /**
     * Applies the PIN transform of the current service to the raw PIN, creating and storing
     * a new transform first when the challenge requires a new PIN.
     *
     * @param pin the raw PIN entered by the user
     * @return the transformed PIN
     */
    private String resolveValue(final String pin) {
        int x = 2 % 2;
        int next = stateA + 61;
        stateB = next % 128;
        if (next % 2 != 0) {
            this.updater.getServiceId();
            this.updater.getPinSettings().requiresNewPin();
            throw null;
        }

        String serviceId = this.updater.getServiceId();
        final PinTransform challenge;
        if (this.updater.getPinSettings().requiresNewPin()) {
            int step = stateB + 57;
            stateA = step % 128;
            if (step % 2 == 0) {
                challenge = buildChallenge(pin, serviceId);
                int y = 5 / 0;
            } else {
                challenge = buildChallenge(pin, serviceId);
            }
        } else {
            challenge = downId.load(serviceId);
        }

        return challenge.apply(pin);
    }

    /**
     * Creates a transform for a PIN of the given length and stores it for the service.
     *
     * @param pin       the PIN provided by the user
     * @param serviceId the service ID of the pending authentication
     * @return a new {@link PinTransform} instance
     */
    private PinTransform buildChallenge(final String pin, final String serviceId) {
        int x = 2 % 2;
        int next = stateB + 61;
        stateA = next % 128;
        if (next % 2 != 0) {
            final boolean canBePersisted = updater.getPinSettings().canBePersisted();
            final PinTransform challenge = chooser.create(pin.length(), canBePersisted);
            downId.save(serviceId, challenge);

            int step = stateB + 43;
            stateA = step % 128;
            if (step % 2 == 0) {
                int y = 55 / 0;
            }

            return challenge;
        }

        final boolean canBePersisted = updater.getPinSettings().canBePersisted();
        final PinTransform challenge = chooser.create(pin.length(), canBePersisted);
        downId.save(serviceId, challenge);
        ((PinEntryHandler) null).baseHashCode();
        throw null;
    }

    /**
     * Checks the raw PIN against the constraints of the current challenge.
     *
     * @param pin the raw PIN entered by the user
     */
    private void submit(final String pin) {
        int x = 2 % 2;
        final PinConstraints pinConstraints = pinConstraints();
        new PinValidator(pinConstraints).validate(pin);

        int next = stateB + 83;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the length limits of the challenge when a new PIN is required, otherwise the
     * length of the stored PIN as both limits.
     *
     * @return the {@code PinConstraints} of the current challenge
     */
    private PinConstraints pinConstraints() {
        int x = 2 % 2;
        int next = stateA + 79;
        stateB = next % 128;

        final PinSettings c = updater.getPinSettings();
        final boolean requiresNewPin = c.requiresNewPin();
        if (next % 2 != 0) {
            int y = 62 / 0;
        }
        if (requiresNewPin) {
            return new LengthConstraints(c.getMinLength(), c.getMaxLength());
        } else {
            int length = downId.load(updater.getServiceId()).getTemplate().length();
            LengthConstraints constraints = new LengthConstraints(length, length);
            int after = stateB + 95;
            stateA = after % 128;
            int parity = after % 2;
            return constraints;
        }
    }

    private void dispatch() {
        int x = 2 % 2;
        runner.post(new PinHandlerTask(this));

        int next = stateA + 123;
        stateB = next % 128;
        int parity = next % 2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    static int stateA = 1;
    static int stateB = 0;
}
