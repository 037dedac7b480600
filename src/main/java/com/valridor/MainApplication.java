/*
 * Hosts the React Native runtime for the app: the host built in the field fixes which native
 * packages JavaScript can call, and onCreate hands that host's instance manager to
 * ReactNativeFlipper once the base Application is set up.
 */
package com.valridor;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package's native modules are registered with the bridge; AppStartTest finds
            // MainContextModule and PerimeterX among them by name.
            return Arrays.<ReactPackage>asList(
                    new ValridorPackage(),
                    new PerimeterXPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }
}
