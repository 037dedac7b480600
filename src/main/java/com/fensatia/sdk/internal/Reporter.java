package com.fensatia.sdk.internal;

public abstract interface Reporter {
    /**
     * Sends a tagged message to the given report target.
     */
    abstract void report(java.lang.String tag, java.lang.String message, ReportTarget target);
}
