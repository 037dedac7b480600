/*
 * Passes each OTP update to every listener that getAuthId() returns, in iteration order. A missing
 * listener is logged as a warning instead of causing a failure.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import java.util.Iterator;

import com.fensatia.sdk.Service;
import com.fensatia.sdk.listener.OtpListener;

public final class OtpListeners extends SmartMessageStatus<OtpListener> implements OtpListener {

    @Override
    public final void onOtpUpdated(Service service, com.fensatia.sdk.Otp otp) {
        // An empty set only logs a warning; the loop below then does nothing.
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "OtpListener not set");
        }
        Iterator<OtpListener> it = getAuthId().iterator();
        while (it.hasNext()) {
            OtpListener listener = it.next();
            // Null entries are skipped with a warning, so the listeners after them are still
            // notified.
            if(listener != null) {
                listener.onOtpUpdated(service, otp);
            } else {
                LoggerHolder.log(Log.WARN, "Null OtpListener in listeners");
            }
        }
    }
}
