/*
 * Keeps a set of named security checks plus one separately chosen "current" check, runs them
 * asynchronously and tells a callback once every started check has signalled completion. The
 * shared pending counter is reset by each run method and decremented by every CheckListener, so a
 * run must set it before any check can finish. When legacy root checking is enabled in
 * SecurityConfig, results come from the current check alone; otherwise they are combined across
 * all registered checks.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.SecurityConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class setForegroundTintMode {
    /**
     * Keyed by the name each check reports from AppMultifactor(), so registering a second check
     * with the same name replaces the first.
     */
    private final Map<java.lang.String, getForegroundTintMode> checks = new HashMap<>();
    /**
     * Number of started checks that have not yet signalled; shared by all listeners of the latest
     * run.
     */
    private AtomicInteger pending;
    private getForegroundTintMode currentCheck;
    private java.lang.String appId;
    private java.lang.String version;
    private java.lang.String deviceId;
    private Level securityLevel;
    private Level logLevel;

    public final void setAppId(java.lang.String appId) {
        this.appId = appId;
    }

    public final void setVersion(java.lang.String version) {
        this.version = version;
    }

    public final void setDeviceId(java.lang.String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setSecurityLevel(Level securityLevel) {
        this.securityLevel = securityLevel;
    }

    public final void setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Legacy mode returns the current check's getAuthId(); otherwise returns 1 if any registered
     * check's getAuthId() is 1, else 0.
     */
    public final int AppMultifactor(SecurityConfig e) {
        if (!e.isLegacyRootCheckingEnabled()) {
            return anyCheckAuthId();
        }
        return currentCheckAuthId();
    }

    /**
     * Must be called before values(values), which dereferences currentCheck.
     */
    public final void valueOf(getForegroundTintMode l) {
        this.currentCheck = l;
    }

    public final void AppMultifactor(getForegroundTintMode l) {
        this.checks.put(l.AppMultifactor(), l);
    }

    /**
     * With no registered checks no listener is created, so this method never invokes
     * callback.AppMultifactor.
     */
    public final void valueOf(values callback) {
        this.pending = new AtomicInteger(this.checks.size());
        Iterator<getForegroundTintMode> it = this.checks.values().iterator();
        while (it.hasNext()) {
            it.next().values(new CheckListener(callback));
        }
    }

    /**
     * The timer thread is a daemon, so it does not keep the JVM alive; j7 is in seconds, e.g. 5
     * gives 5000 ms. The timeout callback fires even if all checks already completed.
     */
    public final void getAuthId(final values callback, long j7) {
        final Timer a10 = new Timer("TransaktSecurityChecks", true);
        valueOf(callback);
        a10.schedule(new TimerTask() {
            public final void run() {
                // Cancelling inside the task ends the timer thread after this single run.
                a10.cancel();
                callback.getAuthId();
            }
        }, TimeUnit.SECONDS.toMillis(j7));
    }

    /**
     * Runs only the current check, so a single completion reaches zero and reports the whole
     * checks map.
     */
    public final void values(values callback) {
        this.pending = new AtomicInteger(1);
        this.currentCheck.values(new CheckListener(callback));
    }

    /** Returns the result of the check registered under the given name, or 3 if there is none. */
    public final int getAuthId(java.lang.String str) {
        Iterator<Map.Entry<java.lang.String, getForegroundTintMode>> it = this.checks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<java.lang.String, getForegroundTintMode> next = it.next();
            // str must be non-null, as equals is called on it.
            if (str.equals(next.getKey())) {
                int values = next.getValue().values();
                return values;
            }
        }
        return 3;
    }

    /**
     * Walks checks in HashMap order and the first result of 1 or 5 wins, so with one check at 5
     * and another at 1 either value may be returned.
     */
    private int summarize() {
        Iterator<getForegroundTintMode> it = this.checks.values().iterator();
        while (it.hasNext()) {
            getForegroundTintMode next = it.next();
            if (next.values() == 1) {
                return 1;
            }
            if (next.values() == 5) {
                return 5;
            }
        }
        return 0;
    }

    private int currentCheckAuthId() {
        int b10 = this.currentCheck.getAuthId();
        return b10;
    }

    private int anyCheckAuthId() {
        for (getForegroundTintMode i12 : this.checks.values()) {
            if (i12.getAuthId() == 1) {
                return 1;
            }
        }
        return 0;
    }

    private int currentCheckValue() {
        int values = this.currentCheck.values();
        return values;
    }

    /**
     * Legacy mode returns the current check's values(); otherwise the summarized result of all
     * checks.
     */
    public final int valueOf(SecurityConfig e) {
        if (e.isLegacyRootCheckingEnabled()) {
            return currentCheckValue();
        }
        int summarize = summarize();
        return summarize;
    }

    final class CheckListener implements getForegroundTintMode.valueOf {
        private values callback;

        CheckListener(values callback2) {
            this.callback = callback2;
        }

        @Override
        public final void getChallenge() {
            // Report all results once the last pending check has finished.
            if (setForegroundTintMode.this.pending.decrementAndGet() == 0) {
                values callback2 = this.callback;
                // A null callback means completion is silently dropped.
                if (callback2 != null) {
                    callback2.AppMultifactor(setForegroundTintMode.this.checks);
                }
            }
        }
    }

    /** A level the SDK is set to; TransaktSDK sets none (null). */
    public enum Level {
    }

    /**
     * AppMultifactor receives the full checks map on completion; getAuthId is the timeout
     * notification.
     */
    public interface values {
        void AppMultifactor(Map<java.lang.String, getForegroundTintMode> map);

        void getAuthId();
    }
}
