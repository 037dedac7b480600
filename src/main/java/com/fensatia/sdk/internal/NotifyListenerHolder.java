/*
 * Forwards onNotify to the list inherited from SmartMessageStatus, read through getAuthId(). An
 * empty list is passed to values with a message before the loop, and the loop then does nothing.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Notify;
import com.fensatia.sdk.Service;
import com.fensatia.sdk.listener.NotifyListener;

/**
 * Fans each notification a service sends out to every registered NotifyListener, in list order.
 */
final class NotifyListenerHolder extends SmartMessageStatus<NotifyListener> implements NotifyListener {

    @Override
    public final void onNotify(Service service, Notify notify) {
        if (getAuthId().isEmpty()) {
            values("NotifyListener not set");
        }
        for (NotifyListener listener : getAuthId()) {
            if (listener != null) {
                listener.onNotify(service, notify);
            } else {
                // A null entry is only logged, so later listeners still get the call.
                LoggerHolder.log(Log.WARN, "Null NotifyListener in listeners");
            }
        }
    }
}
