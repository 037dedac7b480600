/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public Bundle getLaunchOptions() {
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        loadApp(getMainComponentName());
    }

    /**
     * Only starts the app; React Native's own loadApp also creates a root view and sets it as the
     * activity's content view.
     */
    protected void loadApp(String appKey) {
        getReactInstanceManager().startReactApplication(appKey, getLaunchOptions());
    }

    public void onResume() {
        getReactInstanceManager().onHostResume(activity);
    }

    public void onDestroy() {
        getReactInstanceManager().onHostDestroy(activity);
    }
}
