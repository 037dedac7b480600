/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
