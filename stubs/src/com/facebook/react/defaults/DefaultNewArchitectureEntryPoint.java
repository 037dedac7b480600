/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react.defaults;

public class DefaultNewArchitectureEntryPoint {
    public static boolean fabricEnabled = false;
    public static boolean concurrentReactEnabled = false;
}
