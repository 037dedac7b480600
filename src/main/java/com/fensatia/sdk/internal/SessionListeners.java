/*
 * Keeps one holder object per kind of SDK listener and routes each public set, add and remove call
 * for that kind to the holder's setListener, getChallenge and AppMultifactor methods. The
 * package-level getters return the holder itself, typed as the listener interface, so other SDK
 * code calls one object in place of whatever the app registered. Most methods also step the static
 * counter and seed, which every instance shares and each call changes; on some parities a call
 * then throws NullPointerException or ArithmeticException. The add methods at the end of the class
 * touch neither value.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Service;
import com.fensatia.sdk.callstoaction.CallToActionSyncListener;
import com.fensatia.sdk.callstoaction.DeferrableAuthListener;
import com.fensatia.sdk.listener.AppMultifactorListener;
import com.fensatia.sdk.listener.AppPinListener;
import com.fensatia.sdk.listener.AuthListener;
import com.fensatia.sdk.listener.ConnectionListener;
import com.fensatia.sdk.listener.FingerprintListener;
import com.fensatia.sdk.listener.LocationPermissionListener;
import com.fensatia.sdk.listener.NotifyListener;
import com.fensatia.sdk.listener.OfflineAppPinListener;
import com.fensatia.sdk.listener.OtpListener;
import com.fensatia.sdk.listener.RegisterListener;
import com.fensatia.sdk.listener.TDataListener;
import com.fensatia.sdk.usernotifications.UserNotificationSyncListener;

/**
 * Each instance owns its own fourteen final holders, but the counter and seed below are static, so
 * calls on any instance move the same pair of values.
 */
public final class SessionListeners {
    // Opaque branch state; the branches they select throw when taken.
    private static int counter = 0;

    /**
     * seed starts at 1 and counter at 0, and every update takes the sum modulo 128, so both stay
     * in 0..127; the traces below start from these initial values.
     */
    private static int seed = 1;
    private final RegisterListener registerListener = new RegisterListener() {
        private static int callCounter;
        private static int callSeed = 1;

        @Override
        public final void onRegister(Service authorizedService) {
            // onRegister writes only callCounter, so callSeed keeps whatever value onUnregister
            // last gave it.
            int i = callSeed + 75;
            callCounter = i % 128;
            int i2 = i % 2;
            LoggerHolder.log(Log.WARN, "RegisterListener not set");
            int i3 = callSeed + 21;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void onUnregister(Service authorizedService) {
            int i = callSeed + 79;
            callCounter = i % 128;
            // Android's Log.DEBUG is 3 and Log.WARN is 5. callSeed starts odd and is only ever set
            // to (even callCounter + 47) % 128, which is odd, so i is always even and the level is
            // 5. For example, callSeed 1 gives i = 80, level 5, and then callSeed = (80 + 47) %
            // 128 = 127.
            LoggerHolder.log(i % 2 != 0 ? 3 : 5, "RegisterListener not set");
            int i2 = callCounter + 47;
            callSeed = i2 % 128;
            int i3 = i2 % 2;
        }
    };
    /**
     * Each getter below returns one of these holders typed as its listener interface, so every
     * holder is both the store for one kind of listener and an implementation of that interface.
     * The fields are final, so each getter returns the same object on every call.
     */
    private final getOutlineSpotShadowColor authHolder = new getOutlineSpotShadowColor();
    private final setVerticalFadingEdgeEnabled tDataHolder = new setVerticalFadingEdgeEnabled();
    private final ConnectionListenerRelay connectionHolder = new ConnectionListenerRelay();
    private final setOutlineProvider appPinHolder = new setOutlineProvider();
    private final setOutlineSpotShadowColor appMultifactorHolder = new setOutlineSpotShadowColor();
    private final getLeftFadingEdgeStrength offlineAppPinHolder = new getLeftFadingEdgeStrength();
    private final getLayoutParams deferrableHolder = new getLayoutParams();
    private final getOutlineProvider callToActionHolder = new getOutlineProvider();
    private final UserNotificationSyncRelay userNotificationHolder = new UserNotificationSyncRelay();
    private final setOutlineAmbientShadowColor locationHolder = new setOutlineAmbientShadowColor();
    private final FingerprintListenerGroup fingerprintHolder = new FingerprintListenerGroup();
    private final OtpListeners otpHolder = new OtpListeners();
    private final NotifyListenerHolder notifyHolder = new NotifyListenerHolder();
    private final RegisterListenerHolder registerHolder = new RegisterListenerHolder();

    /**
     * Trace from the initial state: i = 1 + 91 = 92, so counter = 92; then i3 = 1 + 121 = 122,
     * which is even, so the call returns normally.
     */
    public final void setAppPinListener(AppPinListener listener) {
        int i = seed + 91;
        counter = i % 128;
        int i2 = i % 2;
        this.appPinHolder.setListener(listener);
        int i3 = seed + 121;
        counter = i3 % 128;
        // setListener has already run by this point, so when this branch throws, the new listener
        // is in place anyway.
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The parity comes from counter, not seed. From counter 0, i = 99, so seed = 99; i2 is odd, so
     * the division is skipped.
     */
    public final void removeAppPinListener(AppPinListener listener) {
        int i = counter + 99;
        seed = i % 128;
        int i2 = i % 2;
        this.appPinHolder.AppMultifactor(listener);
        if (i2 == 0) {
            int i3 = 60 / 0;
        }
    }

    /**
     * Hands back appPinHolder as the AppPinListener that SDK code calls. Both steps write seed,
     * and the second value, (counter + 117) % 128, is the one that remains.
     */
    final AppPinListener getAppPinHolder() {
        int counterValue = counter + 107;
        seed = counterValue % 128;
        int i = counterValue % 2;
        setOutlineProvider holder = this.appPinHolder;
        int i2 = counter + 117;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return holder;
    }

    /**
     * Stores through setListener first and checks parity afterwards, so an even i2 throws
     * ArithmeticException after the listener is already stored.
     */
    public final void setOfflineAppPinListener(OfflineAppPinListener listener) {
        int i = counter + 81;
        seed = i % 128;
        int i2 = i % 2;
        this.offlineAppPinHolder.setListener(listener);
        if (i2 == 0) {
            int i3 = 49 / 0;
        }
    }

    /**
     * Both paths call AppMultifactor with the listener before any throw. When i is odd, the call
     * on a null reference throws NullPointerException; otherwise a second parity check may throw.
     */
    public final void removeOfflineAppPinListener(OfflineAppPinListener listener) {
        int i = seed + 67;
        counter = i % 128;
        if (i % 2 != 0) {
            this.offlineAppPinHolder.AppMultifactor(listener);
            ((SessionListeners) null).superHashCode();
            throw null;
        }
        this.offlineAppPinHolder.AppMultifactor(listener);
        int i2 = counter + 79;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    final OfflineAppPinListener getOfflineAppPinHolder() {
        int i = counter + 119;
        // The chained assignment writes seed and keeps the same value in i2, so the following
        // counter update is (new seed + 17) % 128.
        int i2 = seed = i % 128;
        int i3 = i % 2;
        getLeftFadingEdgeStrength holder = this.offlineAppPinHolder;
        int i4 = i2 + 17;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 10 / 0;
        }
        return holder;
    }

    /**
     * Removes through AppMultifactor and then throws when i2 is odd. From seed 1, i = 24, which is
     * even, so it returns.
     */
    public final void removeConnectionListener(ConnectionListener listener) {
        int i = seed + 23;
        counter = i % 128;
        int i2 = i % 2;
        this.connectionHolder.AppMultifactor(listener);
        if (i2 != 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
    }

    /**
     * Reads seed once and derives both counter writes from it; seed itself is left unchanged. With
     * seed 1, counter ends as 76.
     */
    final ConnectionListener getConnectionHolder() {
        int i = seed;
        int i2 = i + 17;
        counter = i2 % 128;
        int i3 = i2 % 2;
        ConnectionListenerRelay holder = this.connectionHolder;
        int i4 = i + 75;
        counter = i4 % 128;
        return holder;
    }

    /**
     * Replaces by way of setListener. addConnectionListener below goes through getChallenge, so
     * the two can be used together on the same holder.
     */
    public final void setConnectionListener(ConnectionListener listener) {
        int i = counter + 89;
        seed = i % 128;
        int i2 = i % 2;
        this.connectionHolder.setListener(listener);
        int i3 = counter + 47;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Uses counter for the first step and the seed it just wrote for the second, so this call
     * moves both values.
     */
    public final void addConnectionListener(ConnectionListener listener) {
        int i = counter + 99;
        seed = i % 128;
        int i2 = i % 2;
        this.connectionHolder.getChallenge(listener);
        int i3 = seed + 107;
        counter = i3 % 128;
    }

    /**
     * With seed 1, i = 76, so counter = 76; then i4 = 171 and seed = 43. Because 171 is odd, the
     * holder is returned.
     */
    final AuthListener getAuthHolder() {
        int i = seed + 75;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        getOutlineSpotShadowColor holder = this.authHolder;
        int i4 = i2 + 95;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
        return holder;
    }

    /**
     * Stores the listener and then throws ArithmeticException when counter + 41 is even.
     */
    public final void setAuthListener(AuthListener listener) {
        int i = counter + 59;
        seed = i % 128;
        int i2 = i % 2;
        this.authHolder.setListener(listener);
        int i3 = counter + 41;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 6 / 0;
        }
    }

    /**
     * Same pattern as removeAuthListener's siblings: forwards to AppMultifactor, then updates
     * seed. No throwing branch is present here.
     */
    public final void removeAuthListener(AuthListener listener) {
        int i = counter + 61;
        seed = i % 128;
        int i2 = i % 2;
        this.authHolder.AppMultifactor(listener);
        int i3 = counter + 45;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Checks parity before reading the field. From seed 1, i = 18, which is even, so the holder is
     * returned.
     */
    final TDataListener getTDataHolder() {
        int i = seed + 17;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.tDataHolder;
    }

    /**
     * The second check uses seed + 27 with seed unchanged by this method, so it is odd exactly
     * when seed is even.
     */
    public final void setTDataListener(TDataListener listener) {
        int i = seed + 83;
        counter = i % 128;
        int i2 = i % 2;
        this.tDataHolder.setListener(listener);
        int i3 = seed + 27;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
    }

    public final void removeTDataListener(TDataListener listener) {
        int i = counter + 5;
        seed = i % 128;
        int i2 = i % 2;
        this.tDataHolder.AppMultifactor(listener);
        int i3 = seed + 51;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * From counter 0, seed becomes 37 and i3 = 92, which is even, so the call returns.
     */
    public final void addRegisterListener(RegisterListener listener) {
        int i = counter + 37;
        seed = i % 128;
        int i2 = i % 2;
        this.registerHolder.getChallenge(listener);
        int i3 = seed + 55;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Like getConnectionHolder, it derives both writes from one read of seed and leaves seed as it
     * was.
     */
    final RegisterListener getRegisterHolder() {
        int i = seed;
        int i2 = i + 105;
        counter = i2 % 128;
        int i3 = i2 % 2;
        RegisterListenerHolder holder = this.registerHolder;
        int i4 = i + 91;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return holder;
    }

    /**
     * Both paths call setListener before the parity decides whether to throw. From counter 0, i =
     * 23 is odd, so the normal path runs.
     */
    public final void setRegisterListener(RegisterListener listener) {
        int i = counter + 23;
        seed = i % 128;
        if (i % 2 == 0) {
            this.registerHolder.setListener(listener);
            ((SessionListeners) null).superHashCode();
            throw null;
        }
        this.registerHolder.setListener(listener);
        int i2 = counter + 11;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to AppMultifactor; there is no throwing branch.
     */
    public final void removeRegisterListener(RegisterListener listener) {
        int i = counter + 93;
        seed = i % 128;
        int i2 = i % 2;
        this.registerHolder.AppMultifactor(listener);
        int i3 = counter + 41;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Adds through getChallenge and then sets seed from the counter just written, with no throwing
     * branch.
     */
    public final void addNotifyListener(NotifyListener listener) {
        int i = seed + 31;
        counter = i % 128;
        int i2 = i % 2;
        this.notifyHolder.getChallenge(listener);
        int i3 = counter + 31;
        seed = i3 % 128;
    }

    /**
     * From seed 1, i = 94, so i2 = 0 and the holder is returned without the division.
     */
    final NotifyListener getNotifyHolder() {
        int i = seed + 93;
        counter = i % 128;
        int i2 = i % 2;
        NotifyListenerHolder holder = this.notifyHolder;
        if (i2 != 0) {
            int i3 = 89 / 0;
        }
        return holder;
    }

    /**
     * On odd i, the listener is stored and then NullPointerException is thrown; the even path
     * stores it and checks seed + 121.
     */
    public final void setNotifyListener(NotifyListener listener) {
        int i = seed + 119;
        counter = i % 128;
        if (i % 2 != 0) {
            this.notifyHolder.setListener(listener);
            throw null;
        }
        this.notifyHolder.setListener(listener);
        int i3 = seed + 121;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
    }

    /**
     * From counter 0, i = 13, which is odd, so the division is skipped.
     */
    public final void removeNotifyListener(NotifyListener listener) {
        int i = counter + 13;
        seed = i % 128;
        int i2 = i % 2;
        this.notifyHolder.AppMultifactor(listener);
        if (i2 == 0) {
            int i3 = 92 / 0;
        }
    }

    /**
     * The first step writes seed without taking a parity, and the second derives counter from that
     * new seed.
     */
    public final void addFingerprintListener(FingerprintListener listener) {
        int i = counter + 125;
        seed = i % 128;
        this.fingerprintHolder.getChallenge(listener);
        int i3 = seed + 77;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The only fingerprint accessor here, and unlike most holder getters it is public. From seed
     * 1, i = 62 is even, so it returns.
     */
    public final FingerprintListener getFingerprintListener() {
        int i = seed + 61;
        counter = i % 128;
        int i2 = i % 2;
        FingerprintListenerGroup holder = this.fingerprintHolder;
        if (i2 != 0) {
            int i3 = 95 / 0;
        }
        return holder;
    }

    /**
     * Both paths call setListener first. From seed 1, i = 50 is even, so the second check runs
     * next.
     */
    public final void setFingerprintListener(FingerprintListener listener) {
        int i = seed + 49;
        counter = i % 128;
        if (i % 2 != 0) {
            this.fingerprintHolder.setListener(listener);
            throw null;
        }
        this.fingerprintHolder.setListener(listener);
        int i2 = counter + 113;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
    }

    /**
     * Forwards to AppMultifactor and then throws ArithmeticException when seed + 123 is odd.
     */
    public final void removeFingerprintListener(FingerprintListener listener) {
        int i = counter + 23;
        seed = i % 128;
        int i2 = i % 2;
        this.fingerprintHolder.AppMultifactor(listener);
        int i3 = seed + 123;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 17 / 0;
        }
    }

    /**
     * i2 and i4 are the same sum, seed + 87, so counter is written twice with one value, and the
     * throw depends on that same parity. From seed 1, 88 is even, so it returns.
     */
    final OtpListener getOtpHolder() {
        int i = seed;
        int i2 = i + 87;
        counter = i2 % 128;
        int i3 = i2 % 2;
        OtpListeners holder = this.otpHolder;
        int i4 = i + 87;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Adds through getChallenge; the second step derives seed from the counter written just
     * before.
     */
    public final void addOtpListener(OtpListener listener) {
        int i = seed + 45;
        counter = i % 128;
        int i2 = i % 2;
        this.otpHolder.getChallenge(listener);
        int i3 = counter + 17;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Stores first, then the division runs when the new seed + 123 is odd.
     */
    public final void setOtpListener(OtpListener listener) {
        int i = counter + 55;
        seed = i % 128;
        int i2 = i % 2;
        this.otpHolder.setListener(listener);
        int i3 = seed + 123;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 55 / 0;
        }
    }

    /**
     * When i is even, the listener is removed before NullPointerException is thrown. From counter
     * 0, i = 125 is odd, so the normal path runs.
     */
    public final void removeOtpListener(OtpListener listener) {
        int i = counter + 125;
        seed = i % 128;
        if (i % 2 == 0) {
            this.otpHolder.AppMultifactor(listener);
            throw null;
        }
        this.otpHolder.AppMultifactor(listener);
        int i2 = counter + 95;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to setListener, with no throwing branch.
     */
    public final void setAppMultifactorListener(AppMultifactorListener listener) {
        int i = seed + 25;
        counter = i % 128;
        int i2 = i % 2;
        this.appMultifactorHolder.setListener(listener);
        int i3 = seed + 59;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Removes, then divides by zero when counter + 95 is even.
     */
    public final void removeAppMultifactorListener(AppMultifactorListener listener) {
        int i = counter + 43;
        seed = i % 128;
        int i2 = i % 2;
        this.appMultifactorHolder.AppMultifactor(listener);
        int i3 = counter + 95;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 73 / 0;
        }
    }

    /**
     * seed is set from i + 125, which chains on the first sum rather than on a fresh read of a
     * field.
     */
    final AppMultifactorListener getAppMultifactorHolder() {
        int i = seed + 11;
        counter = i % 128;
        int i2 = i % 2;
        setOutlineSpotShadowColor holder = this.appMultifactorHolder;
        int i3 = i + 125;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return holder;
    }

    /**
     * Forwards to setListener; seed is taken from the counter written one step earlier.
     */
    public final void setCallToActionSyncListener(CallToActionSyncListener listener) {
        int i = seed + 59;
        counter = i % 128;
        int i2 = i % 2;
        this.callToActionHolder.setListener(listener);
        int i3 = counter + 53;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Throws after removal when seed + 29 is odd. From seed 1, 30 is even, so it returns.
     */
    public final void removeCallToActionSyncListener(CallToActionSyncListener listener) {
        int i = seed + 29;
        counter = i % 128;
        int i2 = i % 2;
        this.callToActionHolder.AppMultifactor(listener);
        if (i2 != 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
    }

    /**
     * From seed 1, i = 124 is even, so the listener is stored and the call returns.
     */
    public final void setDeferrableAuthListener(DeferrableAuthListener listener) {
        int i = seed + 123;
        counter = i % 128;
        int i2 = i % 2;
        this.deferrableHolder.setListener(listener);
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards to AppMultifactor, with no throwing branch.
     */
    public final void removeDeferrableAuthListener(DeferrableAuthListener listener) {
        int i = counter + 79;
        seed = i % 128;
        int i2 = i % 2;
        this.deferrableHolder.AppMultifactor(listener);
        int i3 = counter + 37;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Both branches call setListener. The even branch then divides by zero, and the odd branch
     * goes on to a seed-based check.
     */
    public final void setUserNotificationSyncListener(UserNotificationSyncListener listener) {
        int i = counter + 105;
        seed = i % 128;
        if (i % 2 == 0) {
            this.userNotificationHolder.setListener(listener);
            int i2 = 20 / 0;
        } else {
            this.userNotificationHolder.setListener(listener);
        }
        int i3 = seed + 81;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards to AppMultifactor, with no throwing branch.
     */
    public final void removeUserNotificationSyncListener(UserNotificationSyncListener listener) {
        int i = seed + 39;
        counter = i % 128;
        int i2 = i % 2;
        this.userNotificationHolder.AppMultifactor(listener);
        int i3 = counter + 35;
        seed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * From seed 1, i = 2 is even, so no division happens after setListener.
     */
    public final void setLocationPermissionListener(LocationPermissionListener listener) {
        int i = seed + 1;
        counter = i % 128;
        int i2 = i % 2;
        this.locationHolder.setListener(listener);
        if (i2 != 0) {
            int i3 = 57 / 0;
        }
    }

    /**
     * Forwards to AppMultifactor, with no throwing branch.
     */
    public final void removeLocationPermissionListener(LocationPermissionListener listener) {
        int i = counter + 103;
        seed = i % 128;
        int i2 = i % 2;
        this.locationHolder.AppMultifactor(listener);
        int i3 = seed + 59;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets counter from seed + 105 and then seed from that counter + 111. From seed 1, these are
     * 106 and then 217 % 128 = 89, which is odd, so the holder is returned.
     */
    final DeferrableAuthListener getDeferrableHolder() {
        int i = seed + 105;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        getLayoutParams holder = this.deferrableHolder;
        int i4 = i2 + 111;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
        return holder;
    }

    /**
     * Both counter writes come from one read of seed. From seed 1, i4 = 40 is even, so it returns.
     */
    final CallToActionSyncListener getCallToActionHolder() {
        int i = seed;
        int i2 = i + 75;
        counter = i2 % 128;
        int i3 = i2 % 2;
        getOutlineProvider holder = this.callToActionHolder;
        int i4 = i + 39;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 79 / 0;
        }
        return holder;
    }

    /**
     * Unlike the other getters, it checks parity before reading the holder. From seed 1, i2 = 48
     * is even.
     */
    final UserNotificationSyncListener getUserNotificationHolder() {
        int i = seed;
        int i2 = i + 47;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            ((SessionListeners) null).superHashCode();
            throw null;
        }
        UserNotificationSyncRelay holder = this.userNotificationHolder;
        int i4 = i + 107;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return holder;
    }

    /**
     * Public, and it takes its parity from counter where most holder getters use seed.
     */
    public final LocationPermissionListener getLocationHolder() {
        int i = counter + 23;
        seed = i % 128;
        int i2 = i % 2;
        setOutlineAmbientShadowColor holder = this.locationHolder;
        int i3 = counter + 47;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return holder;
    }

    /**
     * Returns Object.hashCode for this instance. Every call site invokes it through a null
     * reference, so Java throws NullPointerException before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * This and the add methods after it only forward to the holder's getChallenge. They neither
     * read nor write counter or seed and have no throwing branch.
     */
    public final void addAuthListener(AuthListener listener) {
        this.authHolder.getChallenge(listener);
    }

    public final void addTDataListener(TDataListener listener) {
        this.tDataHolder.getChallenge(listener);
    }

    public final void addAppPinListener(AppPinListener listener) {
        this.appPinHolder.getChallenge(listener);
    }

    public final void addOfflineAppPinListener(OfflineAppPinListener listener) {
        this.offlineAppPinHolder.getChallenge(listener);
    }

    public final void addAppMultifactorListener(AppMultifactorListener listener) {
        this.appMultifactorHolder.getChallenge(listener);
    }

    public final void addCallToActionSyncListener(CallToActionSyncListener listener) {
        this.callToActionHolder.getChallenge(listener);
    }

    public final void addDeferrableAuthListener(DeferrableAuthListener listener) {
        this.deferrableHolder.getChallenge(listener);
    }

    public final void addUserNotificationSyncListener(UserNotificationSyncListener listener) {
        this.userNotificationHolder.getChallenge(listener);
    }

    public final void addLocationPermissionListener(LocationPermissionListener listener) {
        this.locationHolder.getChallenge(listener);
    }
}
