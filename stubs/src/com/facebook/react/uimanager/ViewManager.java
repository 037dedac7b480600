/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {
    public abstract String getName();
}
