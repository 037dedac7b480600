/* Stand-in for React Native (com.facebook.react:react-android), whose bridge needs Android-only native libraries and a JavaScript engine. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** Creates the native modules of every package on one context, as the bridge does when the app loads. */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;
    private String mainComponentName;
    private Bundle launchOptions;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    /** Loads the app: the modules are created once, then JavaScript would render the main component. */
    public void startReactApplication(String mainComponentName, Bundle launchOptions) {
        this.mainComponentName = mainComponentName;
        this.launchOptions = launchOptions;
        if (currentReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                context.getNativeModules().addAll(reactPackage.createNativeModules(context));
            }
            currentReactContext = context;
        }
    }

    public void onHostResume(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null && currentReactContext.getCurrentActivity() == activity) {
            currentReactContext.setCurrentActivity(null);
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    public NativeModule getNativeModule(String name) {
        for (NativeModule module : currentReactContext.getNativeModules()) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public Bundle getLaunchOptions() {
        return launchOptions;
    }
}
