/*
 * A callback contract: success arrives as a string map, errors as a code and message, plus cancel,
 * close and loading events.
 */
package com.bramevel.mcpsdk.interfaces;

import java.util.Map;

public interface MCPSDKCallback {
    abstract void onSuccess(Map<String, String> response);
    abstract void onError(String code, String message);
    void onCancel();
    void onClose();
    boolean onLoadingStarted();
    void onLoadingCompleted();
}
