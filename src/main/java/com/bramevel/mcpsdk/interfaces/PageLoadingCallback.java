/*
 * A two-method listener notified when a page load starts and when it finishes.
 */
package com.bramevel.mcpsdk.interfaces;

public interface PageLoadingCallback {
    void onLoadingStarted();
    void onLoadingFinished();
}
