/*
 * Passes register and unregister events to the listeners held by the SmartMessageStatus base,
 * which getAuthId returns.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Service;
import com.fensatia.sdk.listener.RegisterListener;

/**
 * Tells every registered RegisterListener, in list order, that a service was registered or
 * unregistered.
 */
final class RegisterListenerHolder extends SmartMessageStatus<RegisterListener> implements RegisterListener {

    @Override
    public final void onRegister(Service service) {
        // With no listener held, values is called with this message first, and the loop below then
        // visits nothing.
        if (getAuthId().isEmpty()) {
            values("RegisterListener not set");
        }
        for (RegisterListener listener : getAuthId()) {
            // A null entry is logged at WARN and skipped, so the listeners after it are still
            // told.
            if (listener != null) {
                listener.onRegister(service);
            } else {
                LoggerHolder.log(Log.WARN, "Null RegisterListener in listeners");
            }
        }
    }

    @Override
    public final void onUnregister(Service service) {
        // These are the same checks as onRegister, so both events reach the same listeners in the
        // same order.
        if (getAuthId().isEmpty()) {
            values("RegisterListener not set");
        }
        for (RegisterListener listener : getAuthId()) {
            if (listener != null) {
                listener.onUnregister(service);
            } else {
                LoggerHolder.log(Log.WARN, "Null RegisterListener in listeners");
            }
        }
    }
}
