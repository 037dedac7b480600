/*
 * Starts a PIN prompt on the offline app PIN listener. valueOf looks up the stored constraints for
 * the request's service id and sizes the PinProperties from them. It wraps the OTP callback in a
 * getKeepScreenOn callback, then hands the listener call to the dispatcher.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.PinProperties;
import com.fensatia.sdk.callback.AppPinCallback;
import com.fensatia.sdk.callback.OtpCallback;
import com.fensatia.sdk.listener.OfflineAppPinListener;

public final class getNextFocusLeftId {
    private final setForegroundTintBlendMode dispatcher;
    private final setTag settings;
    private final OfflineAppPinListener listener;

    private static int parity = 1;
    /**
     * Never assigned in this class, so it stays 0.
     */
    private static int counter;

    static OfflineAppPinListener access$4300(getNextFocusLeftId id) {
        int unused = 2 % 2;
        // With counter at 0, step is 21 and current becomes 11. Both are odd, so neither throw is
        // reached and the listener is returned.
        int current = getNextFocusLeftId.counter;
        int step = current + 21;
        parity = step % 128;
        int remainder = step % 2;
        OfflineAppPinListener result = id.listener;
        if (remainder == 0) {
            throw null;
        }
        current += 11;
        parity = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return result;
    }

    public getNextFocusLeftId(setForegroundTintBlendMode dispatcher, setTag settings, OfflineAppPinListener listener) {
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.listener = listener;
    }

    public final void valueOf(readObject object, OtpCallback callback) {
        int unused = 2 % 2;
        getNextFocusDownId text = this.settings.getText();
        setAccessibilityTraversalAfter after = new setAccessibilityTraversalAfter(this.settings.getId(), object);
        AppPinCallback pinCallback = new getKeepScreenOn(this.dispatcher, object, after, text, callback);
        // If the lookup returns null, valueOf() throws NullPointerException before anything is
        // dispatched.
        setNextFocusRightId constraints = text.getChallenge(object.getServiceId());
        // The PIN length comes from the length of the stored constraint value, not from its min or
        // max.
        int length = constraints.valueOf().length();
        PinProperties properties = new setNextClusterForwardId(length);
        // The listener runs inside the block given to the dispatcher, so when onAuthenticate
        // happens depends on the dispatcher.
        this.dispatcher.AppMultifactor(() -> {
            getNextFocusLeftId.access$4300(this).onAuthenticate(properties, pinCallback);
        });
        // This only updates parity, to 35 while counter is 0; it does not affect the request.
        int step = counter + 35;
        parity = step % 128;
        int remainder = step % 2;
    }
}
