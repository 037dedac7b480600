/*
 * Sends fingerprint authentication requests to every listener in the inherited collection that
 * getAuthId() returns. Both methods follow the same pattern. Each warns if the collection is
 * empty, then passes the same arguments to each non-null listener in iteration order, logging and
 * skipping null entries. If several listeners are registered, each receives the same callback.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import java.security.Signature;

public final class FingerprintListenerGroup extends SmartMessageStatus<com.fensatia.sdk.listener.FingerprintListener> implements com.fensatia.sdk.listener.FingerprintListener {

    @Override // com.fensatia.sdk.listener.FingerprintListener
    public final void authenticate(com.fensatia.sdk.listener.FingerprintListener.Reason reason, Signature signature, com.fensatia.sdk.callback.FingerprintCallback fingerprintCallback) {
        // An empty collection only produces this warning. The loop below then does nothing, so the
        // callback is never called.
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "FingerprintListener not set");
        }
        for (com.fensatia.sdk.listener.FingerprintListener fingerprintListener : getAuthId()) {
            if (fingerprintListener != null) {
                fingerprintListener.authenticate(reason, signature, fingerprintCallback);
            } else {
                LoggerHolder.log(Log.WARN, "Null FingerprintListener in listeners");
            }
        }
    }

    @Override // com.fensatia.sdk.listener.FingerprintListener
    public final void authenticateWithMessage(java.lang.String str, Signature signature, com.fensatia.sdk.callback.FingerprintCallback fingerprintCallback) {
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "FingerprintListener not set");
        }
        for (com.fensatia.sdk.listener.FingerprintListener fingerprintListener : getAuthId()) {
            if (fingerprintListener != null) {
                fingerprintListener.authenticateWithMessage(str, signature, fingerprintCallback);
            } else {
                LoggerHolder.log(Log.WARN, "Null FingerprintListener in listeners");
            }
        }
    }
}
