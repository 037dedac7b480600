/* Stand-in for Google's TapAndPay wallet API (play-services-tapandpay, not served): the wallet's id, the device's id and the tokens live in memory; each wallet screen answers its activity at once, accepted or (setUserAccepts(false)) cancelled. */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TapAndPayClient {
    private static final int NO_ACTIVE_WALLET = 15002;
    private static final int TAP_AND_PAY_UNAVAILABLE = 15009;

    private String activeWalletId = "wallet-" + UUID.randomUUID();
    private final String stableHardwareId = "device-" + UUID.randomUUID();
    private boolean deviceSupported = true;
    private boolean userAccepts = true;
    private final List<TokenInfo> tokens = new ArrayList<>();
    private final List<TapAndPay.DataChangedListener> listeners = new ArrayList<>();

    public Task<String> getActiveWalletId() {
        return activeWalletId == null ? failure(NO_ACTIVE_WALLET) : Tasks.forResult(activeWalletId);
    }

    public Task<String> getStableHardwareId() {
        return deviceSupported ? Tasks.forResult(stableHardwareId) : failure(TAP_AND_PAY_UNAVAILABLE);
    }

    public synchronized Task<List<TokenInfo>> listTokens() {
        return activeWalletId == null ? failure(NO_ACTIVE_WALLET) : Tasks.forResult(new ArrayList<>(tokens));
    }

    public void createWallet(Activity activity, int requestCode) {
        if (userAccepts) {
            activeWalletId = "wallet-" + UUID.randomUUID();
        }
        answer(activity, requestCode);
    }

    public synchronized void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        if (userAccepts) {
            // The dpan digits here are a counter, not a real device number: the first token gets
            // 1000 and the third gets 1002. The name and card digits come from the request.
            tokens.add(new TokenInfo("token-" + UUID.randomUUID(), request.getDisplayName(), request.getLastDigits(),
                    String.valueOf(1000 + tokens.size()).substring(0, 4), request.getNetwork(),
                    request.getTokenServiceProvider(), TapAndPay.TOKEN_STATE_ACTIVE));
        }
        answer(activity, requestCode);
    }

    public synchronized void tokenize(Activity activity, String issuerTokenId, int tokenServiceProvider, String displayName,
                                      int network, int requestCode) {
        // Unlike Google's tokenize screen, this only reactivates an existing token with that id.
        // The provider, name and network are ignored.
        for (TokenInfo token : tokens) {
            if (userAccepts && token.getIssuerTokenId().equals(issuerTokenId)) {
                token.setTokenState(TapAndPay.TOKEN_STATE_ACTIVE);
            }
        }
        answer(activity, requestCode);
    }

    public synchronized void requestDeleteToken(Activity activity, String issuerTokenId, int network, int requestCode) {
        if (userAccepts) {
            tokens.removeIf(token -> token.getIssuerTokenId().equals(issuerTokenId));
        }
        answer(activity, requestCode);
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.add(listener);
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.remove(listener);
    }

    public void setDeviceSupported(boolean deviceSupported) {
        this.deviceSupported = deviceSupported;
    }

    public void setUserAccepts(boolean userAccepts) {
        this.userAccepts = userAccepts;
    }

    /** A device whose wallet is not set up yet. */
    public void removeWallet() {
        activeWalletId = null;
    }

    private static <T> Task<T> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }

    /** The wallet's screen returns to the activity that opened it, and the wallet's data changed. */
    private void answer(Activity activity, int requestCode) {
        int result = userAccepts ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // Instead of Google's wallet screen, onActivityResult is called by reflection on the main
        // thread with a null Intent. Listeners hear of a change only when the user accepted.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, result, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (userAccepts) {
                for (TapAndPay.DataChangedListener listener : listeners) {
                    listener.onDataChanged();
                }
            }
        });
    }
}
