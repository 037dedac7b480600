package com.valridor;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.perimeterx.mobile_sdk.PerimeterX;
import com.perimeterx.mobile_sdk.PerimeterXDelegate;
import com.perimeterx.mobile_sdk.main.PXPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerimeterXPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new PerimeterXModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    private class PerimeterXModule extends ReactContextBaseJavaModule implements PerimeterXDelegate {
        private ReactContext mContext;
        Boolean initialized;
        private final List<Callback> pendingReady = new ArrayList<>();

        @Override
        public void perimeterxRequestBlockedHandler(String reason) {
            // Only logged; no event reaches JS for a blocked request.
            System.out.println("Request is blocked...");
        }

        @Override
        public void perimeterxChallengeSolvedHandler(String reason) {
            System.out.println("Challenge solved...");
            // JS receives onCaptchaFinished with true here and false on cancel.
            onCaptchaFinished(true);
        }

        @Override
        public void perimeterxChallengeCancelledHandler(String reason) {
            System.out.println("Challenge cancelled...");
            onCaptchaFinished(false);
        }

        PerimeterXModule(ReactApplicationContext context) {
            super(context);
            mContext = context;
            initialized = false;
        }

        @ReactMethod
        public void init(final String appI, final Callback onReady) {
            // Repeat calls after a successful start only invoke onReady again; the SDK is not
            // started twice.
            synchronized (this) {
                if (!initialized) {
                    pendingReady.add(onReady);
                    if (pendingReady.size() > 1) {
                        return;
                    }
                }
            }
            if (initialized) {
                onReady.invoke();
                return;
            }
            // The SDK is started on the UI thread with the Application of the React context.
            UiThreadUtil.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Application application = (Application) mContext.getApplicationContext();
                            PerimeterX.INSTANCE.start(application, appI, PerimeterXModule.this, false, (success) -> {
                                if (success) {
                                    PXPolicy pxPolicy = new PXPolicy();
                                    // Automatic interception is off, so JS must attach the headers
                                    // itself and pass responses back through verifyResponse.
                                    pxPolicy.setRequestsInterceptedAutomaticallyEnabled(false);
                                    PerimeterX.INSTANCE.setPolicy(pxPolicy, null);

                                    // Once the SDK finishes initializing, the current headers are
                                    // pushed to JS as an onUpdateHeaders event.
                                    PerimeterX.INSTANCE.addInitializationFinishedCallback(null, () -> {
                                        getPerimeterXHeaders();
                                        return null;
                                    });
                                    // Set only when start reports success; on failure onReady is
                                    // never invoked and a later init tries again.
                                    List<Callback> ready;
                                    synchronized (PerimeterXModule.this) {
                                        initialized = true;
                                        ready = new ArrayList<>(pendingReady);
                                        pendingReady.clear();
                                    }
                                    for (Callback callback : ready) {
                                        callback.invoke();
                                    }
                                } else {
                                    synchronized (PerimeterXModule.this) {
                                        pendingReady.clear();
                                    }
                                }
                                return null;
                            });
                        }
                    });
        }

        @ReactMethod
        public void getPerimeterXHeaders() {
            HashMap<String, String> headers = PerimeterX.INSTANCE.headersForURLRequest(null);
            onUpdateHeaders(headers);
        }

        private void onUpdateHeaders(HashMap<String, String> headers) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onUpdateHeaders", toReactNativeMap(headers));
        }

        private void onCaptchaFinished(Boolean solved) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onCaptchaFinished", solved);
        }

        @ReactMethod
        public void verifyResponse(String body, Integer status) {
            // Hands the response body and status to the SDK; challenge outcomes arrive through the
            // solved and cancelled handlers.
            PerimeterX.INSTANCE.handleResponse(null, body, status);
        }

        @Override
        public String getName() {
            // JS looks the module up by this name, so both sides must match.
            return "PerimeterX";
        }
    }

    /**
     * Each entry is copied as a string; an empty map yields an empty WritableMap.
     */
    public static WritableMap toReactNativeMap(HashMap<String, String> map) {
        WritableMap writableMap = Arguments.createMap();
        for (Map.Entry<String, String> entry : map.entrySet()){
            writableMap.putString(entry.getKey(), entry.getValue());
        }
        return writableMap;
    }
}
