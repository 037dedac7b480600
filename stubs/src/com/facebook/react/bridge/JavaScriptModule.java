/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react.bridge;

/** A JavaScript-side module; calls on it are events sent to JavaScript. */
public interface JavaScriptModule {
}
