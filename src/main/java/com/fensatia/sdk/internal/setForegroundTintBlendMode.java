package com.fensatia.sdk.internal;

/**
 * Runs a task on the thread that delivers results to the app's callbacks (the main thread); its
 * counterpart getForegroundTintBlendMode runs the SDK's own work.
 */
public interface setForegroundTintBlendMode extends setPadding {
}
