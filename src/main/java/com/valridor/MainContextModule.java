/*
 * Exposes two operations to React Native JavaScript under the name "MainContextModule": making the
 * current activity's window background transparent, and ending the app's own process.
 */
package com.valridor;

import android.app.Activity;
import android.view.Window;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class MainContextModule extends ReactContextBaseJavaModule {

    /**
     * Static, so each new instance overwrites it with the latest context.
     */
    private static ReactApplicationContext reactContext;

    MainContextModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        return "MainContextModule";
    }

    @ReactMethod
    public void hideBackgroundDrawableResource() {
        // Window changes must run on the UI thread; nothing happens when no activity is current.
        UiThreadUtil.runOnUiThread(() -> {
            Activity currentActivity = reactContext.getCurrentActivity();
            if (currentActivity != null) {
                Window window = currentActivity.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
    }



    @ReactMethod
    public void closeApp(){
        // Ends the process at once, so no activity lifecycle callbacks run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
