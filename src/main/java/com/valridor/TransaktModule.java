/*
 * Bridges a native Transakt SDK instance to React Native JavaScript as a module named Transakt,
 * turning JS calls into SDK calls and SDK listener callbacks into device events. The constructor
 * initialises the SDK and registers four listeners, whose callbacks emit transaktConnectionChange,
 * transaktAuthEvent, transaktNotifyEvent and transaktBiometricEvent. An incoming auth request is
 * held in currentAuth, so submitAuthResponse can answer it later and addListener can replay it to
 * a late subscriber. getEmcertId needs a service from initServiceWithId first. Texts passed to
 * setTranslations feed the biometric prompt, which uses English defaults until then.
 */
package com.valridor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.fensatia.sdk.Auth;
import com.fensatia.sdk.Button;
import com.fensatia.sdk.ConnectionContext;
import com.fensatia.sdk.Info;
import com.fensatia.sdk.Notify;
import com.fensatia.sdk.Service;
import com.fensatia.sdk.TransaktSDK;
import com.fensatia.sdk.callback.AuthAnswerCallback;
import com.fensatia.sdk.callback.ConnectCallback;
import com.fensatia.sdk.callback.FingerprintCallback;
import com.fensatia.sdk.listener.AuthListener;
import com.fensatia.sdk.listener.ConnectionListener;
import com.fensatia.sdk.listener.FingerprintListener;
import com.fensatia.sdk.listener.NotifyListener;
import com.fensatia.sdk.push.PushMessage;
import com.fensatia.sdk.push.PushMessageServiceCallback;
import com.fensatia.sdk.push.PushMessageServiceResult;
import com.fensatia.sdk.push.config.PushConfig;
import com.fensatia.sdk.push.config.PushConfigService;
import com.fensatia.sdk.push.config.PushConfigType;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.security.Signature;
import java.util.HashMap;

public class TransaktModule extends ReactContextBaseJavaModule {

    /**
     * Kept so that addListener and the answer callbacks in submitAuthResponse can emit events
     * through the JS device event emitter.
     */
    private final ReactApplicationContext context;
    /**
     * Count of JS subscribers. It goes up by one on each addListener call and down by the count
     * passed to removeListeners.
     */
    private int listenerCount = 0;

    /**
     * Prompt texts keyed by name, in which the fingerprint listener looks up
     * fingerprintPromptTitle and fingerprintPromptCancel. It starts empty, so lookups return null
     * and the defaults apply, and setTranslations replaces it as a whole.
     */
    private HashMap<String, String> translations;
    private final TransaktSDK sdk;
    private final ConnectionListener connectionListener;
    private final AuthListener authListener;
    /**
     * The latest auth request received from the SDK, or null. The auth listener sets it; it is
     * cleared after a successful answer to that same request or by clearCurrentAuth, and
     * addListener reads it to replay the request.
     */
    private Auth currentAuth;
    private final NotifyListener notifyListener;
    private final FingerprintListener fingerprintListener;
    /**
     * Null until initServiceWithId assigns it, and getEmcertId falls back to an empty string while
     * it is null.
     */
    private Service service;
    private TransaktUtils transaktUtils;

    /**
     * Registers all four listeners in the constructor, so SDK events reach JS from the moment the
     * module exists. The listeners are anonymous inner classes, so they read this module's current
     * translations and currentAuth rather than copies.
     */
    TransaktModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
        // The cast requires getApplicationContext to return an Application, otherwise a
        // ClassCastException is thrown here.
        this.sdk = TransaktSDK.init((Application) this.context.getApplicationContext());

        this.connectionListener = createConnectionListener(context);
        this.authListener = createAuthListener(context);
        this.notifyListener = createNotifyListener(context);
        this.fingerprintListener = createFingerprintListener(context);

        this.sdk.addListener(connectionListener);
        this.sdk.addListener(authListener);
        this.sdk.addListener(notifyListener);
        this.sdk.addListener(fingerprintListener);
        TransaktSDK.setLogger(TransaktUtils.createLogger());

        this.transaktUtils = new TransaktUtils(context);
        this.translations = new HashMap<>();
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name, for example as NativeModules.Transakt.
        return "Transakt";
    }

    @ReactMethod
    public void initServiceWithId(String serviceId, final Promise promise) {
        WritableMap Wmap = Arguments.createMap();

        this.logMessage("Initializing service");
        try {
            this.service = this.sdk.getService(serviceId);
            Wmap.putString("status", "success");
            promise.resolve(Wmap);
        } catch (Exception e) {
            Wmap.putString("status", "error");
            promise.resolve(Wmap);
        }
    }

    @ReactMethod
    public void getSDKInfo(final Promise promise) {
        this.logMessage("Getting SDK info....");
        Info sdkInfo = TransaktSDK.getInfo();
        WritableMap InfoMap = Arguments.createMap();
        InfoMap.putString("osPrivilege", sdkInfo.getOsPrivilege().toString());
        InfoMap.putString("sdkVersion", sdkInfo.getVersion());
        promise.resolve(InfoMap);
    }

    @ReactMethod
    public void getEmcertId(final Promise promise) {
        this.logMessage("Getting EmcertId....");
        // Without a service from initServiceWithId, this resolves an empty string instead of
        // rejecting.
        if (this.service != null) {
            promise.resolve(this.service.getEmCert().getEmCertId());

        } else {
            promise.resolve("");
        }
    }

    @ReactMethod
    public void addListener(String eventName) {
        this.logMessage("Attaching listener to transakt module: " + eventName);

        if (eventName.equals("transaktAuthEvent")) {

            // check for an auth state
            if (this.currentAuth != null) {
                // resend the event
                this.sendAuthEventToReact(this.context, this.currentAuth);
            }
        }

        this.listenerCount += 1;
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        this.logMessage("Removing " + count);
        this.listenerCount -= count;
    }

    @ReactMethod
    public void connect(final Promise promise) {
        this.logMessage("Connecting...");
        if (this.sdk.isConnected()) {
            this.logMessage("Transakt SDK is already connected");
            promise.resolve("Success");
        } else {
            this.sdk.connect(
                    new ConnectCallback() {
                        @Override
                        public void onSuccess() {
                            logMessage("Transakt SDK connected successfully");
                            promise.resolve("Success");
                        }

                        @Override
                        public void onError(com.fensatia.sdk.Error error) {
                            logError("Transakt SDK failed to connect " + error.toString());
                            promise.reject("failed_connect", error.toString());
                        }
                    });
        }
    }

    @ReactMethod
    public void disconnect() {
        this.logMessage("Disconnecting...");
        this.sdk.disconnect();
    }

    @ReactMethod
    public void getIsConnected(final Promise promise) {
        this.logMessage("Getting connection status....");
        promise.resolve(sdk.isConnected());
    }

    @ReactMethod
    public void getBiometricEnrolmentStatus(final Promise promise) {
        this.logMessage("Getting biometric enrollment status....");
        promise.resolve(this.sdk.getBiometricEnrolmentStatus().toString());
    }

    @ReactMethod
    public void submitAuthResponse(
            final int index, final boolean fromPushNotification, final Promise promise) {
        this.logMessage(
                "Trying to submit auth response for index "
                        + index
                        + " from push notification "
                        + fromPushNotification);

        // Checked before any button lookup, so a missing request rejects with No auth.
        if (currentAuth == null) {
            promise.reject(new Throwable("No auth"));
            return;
        }

        try {
            // An out-of-range index surfaces as IndexOutOfBoundsException, caught below. For
            // example, with buttons at 0 and 1, index 2 rejects with Invalid button index.
            Button button = this.currentAuth.getButtons().get(index);
            // One map is shared by the callbacks below. It is filled with status and, on failure,
            // errorName and errorMessage, then resolved once.
            final WritableMap output = Arguments.createMap();

            if (button != null) {
                this.logMessage("Selecting button index " + index);
                // The selection is stored on currentAuth, and that object (answeredAuth) is what
                // sendAuthAnswer sends once the connection succeeds.
                button.select();
                // Captured in a local because currentAuth can be replaced by a newer request while
                // connect and sendAuthAnswer run asynchronously.
                final Auth answeredAuth = this.currentAuth;

                // Connects on every submission, whether or not the SDK is already connected,
                // before the answer is sent.
                this.sdk.connect(
                        new ConnectCallback() {
                            @Override
                            public void onSuccess() {
                                logMessage("Successfully reconnected to SDK!");

                                sdk.sendAuthAnswer(
                                        answeredAuth,
                                        new AuthAnswerCallback() {

                                            @Override
                                            public void onSuccess(Service service, Auth auth) {
                                                logMessage("Successfully sent answer!");
                                                // Clears the request and notifies JS only if no
                                                // newer request has replaced it in the meantime. The
                                                // emitted transaktAuthEvent has null params, marking
                                                // that no request is pending.
                                                if (currentAuth == answeredAuth) {
                                                    currentAuth = null;
                                                    sendEvent(context, "transaktAuthEvent", null);
                                                }
                                                output.putString("status", "success");
                                                promise.resolve(output);
                                            }

                                            @Override
                                            public void onError(
                                                    Service service,
                                                    com.fensatia.sdk.Error error,
                                                    Auth auth) {
                                                // Send failures resolve rather than reject, carrying
                                                // the SDK error's name and text so JS can tell the
                                                // cases apart.
                                                logError("Failed to send answer " + error.toString());
                                                output.putString("status", "error");
                                                output.putString("errorName", error.name());
                                                output.putString("errorMessage", error.toString());
                                                promise.resolve(output);
                                            }
                                        });
                            }

                            @Override
                            public void onError(com.fensatia.sdk.Error error) {
                                // A failed reconnect is reported the same way as a failed send:
                                // resolved with status error.
                                logError(
                                        "Failed to connect to SDK when submitting auth answer "
                                                + error.toString());
                                output.putString("status", "error");
                                output.putString("errorName", error.name());
                                output.putString("errorMessage", error.toString());
                                promise.resolve(output);
                            }
                        });
            }
        } catch (IndexOutOfBoundsException exc) {
            promise.reject(new Throwable("Invalid button index"));
        } catch (Exception e) {
            promise.reject(new Throwable("Failed to submit auth response " + e.getMessage()));
        }
    }

    @ReactMethod
    public void clearCurrentAuth(final Promise promise) {
        this.currentAuth = null;
        promise.resolve("");
    }

    /**
     * Emits through React Native's RCTDeviceEventEmitter. params may be null, which is how a
     * cleared auth is signalled.
     */
    private void sendEvent(
            ReactContext reactContext,
            String eventName,
            WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    private void logMessage(String msg) {
        TransaktUtils.logMessage(msg);
    }

    private void logError(String msg) {
        TransaktUtils.logError(msg);
    }

    /**
     * Maps both SDK connection callbacks to one transaktConnectionChange event whose state is
     * connected or disconnected. The ConnectionContext argument is not forwarded.
     */
    private ConnectionListener createConnectionListener(final ReactContext reactContext) {
        return new ConnectionListener() {
            @Override
            public void onConnected(ConnectionContext context) {
                WritableMap map = Arguments.createMap();
                map.putString("state", "connected");
                sendEvent(reactContext, "transaktConnectionChange", map);
            }

            @Override
            public void onDisconnected(ConnectionContext context) {
                WritableMap map = Arguments.createMap();
                map.putString("state", "disconnected");
                sendEvent(reactContext, "transaktConnectionChange", map);
            }
        };
    }

    /**
     * Each received auth request replaces any unanswered one in currentAuth and is forwarded to
     * JS. Offline auth requests are neither stored nor emitted.
     */
    private AuthListener createAuthListener(final ReactContext context) {
        return new AuthListener() {
            @Override
            public void onAuthReceived(Service service, Auth auth) {
                logMessage("Received auth message: " + auth);

                currentAuth = auth;

                sendAuthEventToReact(context, auth);
            }

            @Override
            public void onOfflineAuthReceived(Service service, Auth auth) { }
        };
    }

    /**
     * Converts the auth request with createAuthJsonObject. The same path serves live delivery from
     * the auth listener and the replay in addListener.
     */
    private void sendAuthEventToReact(ReactContext context, Auth auth) {
        WritableMap obj = this.transaktUtils.createAuthJsonObject(auth);

        logMessage(obj.toString());

        sendEvent(context, "transaktAuthEvent", obj);
    }

    /**
     * Forwards each notification's type and text, together with the service's name and id, as
     * transaktNotifyEvent.
     */
    private NotifyListener createNotifyListener(final ReactContext reactContext) {
        return new NotifyListener() {
            @Override
            public void onNotify(Service service, Notify notify) {
                logMessage("Notify event native " + notify);
                WritableMap nSC = Arguments.createMap();
                nSC.putString("type", notify.getType());
                nSC.putString("text", notify.getText());
                nSC.putString("serviceName", service.getName());
                nSC.putString("serviceId", service.getServiceId());
                logMessage("Notify event " + nSC);
                sendEvent(reactContext, "transaktNotifyEvent", nSC);
            }
        };
    }

    /**
     * Two entry points meet in one path. authenticate picks a title and delegates to
     * authenticateWithMessage. That method emits transaktBiometricEvent with the message, then
     * shows the prompt through TransaktUtils, passing on the SDK's signature and callback together
     * with a cancel label.
     */
    private FingerprintListener createFingerprintListener(final ReactContext context) {
        return new FingerprintListener() {
            @Override
            public void authenticate(
                    FingerprintListener.Reason reason,
                    Signature fpSignature,
                    FingerprintCallback callback) {

                logMessage("Trying to authenticate fingerprint. Reason: " + reason);

                // Looked up on every call, so translations set later take effect at the next
                // prompt. A missing key falls back to the English text.
                String fingerprintPromptTitle =
                        translations.get("fingerprintPromptTitle");

                if (fingerprintPromptTitle == null) {
                    fingerprintPromptTitle = "Use fingerprint to confirm";
                }

                // Here this is the anonymous listener, so the call follows the same path as when
                // the SDK calls authenticateWithMessage directly with its own message.
                this.authenticateWithMessage(fingerprintPromptTitle, fpSignature, callback);
            }

            @Override
            public void authenticateWithMessage(String message, Signature fpSignature, FingerprintCallback callback) {
                WritableMap map = Arguments.createMap();

                logMessage("Trying to authenticate fingerprint with message: " + message);

                map.putString("fingerprintMessage", message);
                // The JS event is emitted before the native prompt is requested.
                sendEvent(context, "transaktBiometricEvent", map);
                String fingerprintPromptCancel =
                        translations.get("fingerprintPromptCancel");

                if (fingerprintPromptCancel == null) {
                    fingerprintPromptCancel = "Cancel";
                }

                transaktUtils.displayBiometricPrompt(fpSignature, callback, message, fingerprintPromptCancel);

            }
        };
    }

    @ReactMethod
    public void initializeTransaktPushNotificationConfig(
            String senderID, String token, final Promise promise) {
        try {
            this.logMessage(
                    "Initializing push config with following credentials: "
                            + senderID
                            + " --- "
                            + token);
            PushConfigService pushConfigService = this.sdk.getPushConfigService();

            // Read our current configuration
            PushConfig pushConfig = pushConfigService.getPushConfig();

            // Make changes to the configuration without losing what was there before
            pushConfig
                    .setSenderId(senderID)
                    .setToken(token)
                    .setPushConfigType(PushConfigType.FIREBASE_CLOUD_MESSAGING);

            // Save these changes
            pushConfigService.updatePushConfig(pushConfig);

            promise.resolve("success");

        } catch (Exception e) {
            this.logError("Failed to initialize FCM" + e.getMessage());
            e.printStackTrace();
            promise.resolve("error");
        }
    }

    @ReactMethod
    public void updatePushNotificationToken(String token, final Promise promise) {
        try {
            this.logMessage("Updating token: " + token);
            PushConfigService pushConfigService = this.sdk.getPushConfigService();

            // Read our current configuration
            PushConfig pushConfig = pushConfigService.getPushConfig();

            // Make changes to the configuration without losing what was there before
            pushConfig.setToken(token).setPushConfigType(PushConfigType.FIREBASE_CLOUD_MESSAGING);

            // Save these changes
            pushConfigService.updatePushConfig(pushConfig);

            promise.resolve("success");
        } catch (Exception e) {
            this.logError("Failed to update FCM token " + e.getMessage());
            e.printStackTrace();
            promise.resolve("error");
        }
    }

    @ReactMethod
    public void processNotificationPayload(ReadableMap incomingDataMap, final Promise promise) {
        this.logMessage("Processing notification payload" + incomingDataMap);
        HashMap<String, String> data = TransaktUtils.readableMapToHashMap(incomingDataMap);
        PushMessage push = new PushMessage(data);

        PushMessageServiceCallback pushMessageServiceCallback =
                new PushMessageServiceCallback() {

                    @Override
                    public void onSuccess(PushMessageServiceResult pushMessageServiceResult) {
                        // String.valueOf turns a null type into the text null instead of throwing.
                        String result = String.valueOf(pushMessageServiceResult.getType());
                        logMessage(
                                "Success processing notification payload. Type: "
                                        + result);
                        WritableMap map = Arguments.createMap();
                        map.putString("result", result);
                        promise.resolve(map);
                    }

                    @Override
                    public void onError(com.fensatia.sdk.Error error) {
                        logError(
                                "Failed to process notification payload. Error: "
                                        + error);
                        WritableMap errorMap = Arguments.createMap();
                        errorMap.putString("result", "ERROR");
                        errorMap.putString("errorMessage", String.valueOf(error));
                        promise.resolve(errorMap);
                    }
                };
        this.sdk.getPushMessageService().handle(push, pushMessageServiceCallback);
    }

    @ReactMethod
    public void setTranslations(ReadableMap translations, final Promise promise) {
        this.logMessage(
                "Setting translations: " + translations);
        try {
            this.translations = TransaktUtils.readableMapToHashMap(translations);
            promise.resolve("");
        } catch (Exception e) {
            this.logError(
                    "Failed to set translations. Error: " + e.getMessage());
            promise.resolve("error");
        }
    }

    @ReactMethod
    public void exitApp() {
        TransaktUtils.handleExitApp();
    }

    @ReactMethod
    public void openUniversalLink(String url, Promise promise) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent intent =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url).normalizeScheme());

                // From API 30 (R) on, FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes the launch fail when
                // only a browser would handle the link, so the link opens in a native app or the
                // call rejects.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                }

                Activity currentActivity = this.getCurrentActivity();
                String currentPackageName = this.getReactApplicationContext().getPackageName();
                // resolveActivity reports the component that would take the intent. A null result
                // becomes an empty name, which never equals this app's package.
                ComponentName componentName =
                        intent.resolveActivity(
                                this.getReactApplicationContext().getPackageManager());
                String resolvedPackageName =
                        componentName != null ? componentName.getPackageName() : "";

                // NEW_TASK is needed when starting from the application context because there is
                // no current activity. It is also added when the link resolves to another package,
                // so that app opens in its own task. A link to this app, with an activity present,
                // stays in the current task.
                if (currentActivity == null
                        || !currentPackageName.equals(resolvedPackageName)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                if (currentActivity != null) {
                    currentActivity.startActivity(intent);
                } else {
                    this.getReactApplicationContext().startActivity(intent);
                }

                promise.resolve(true);
            } else {
                promise.reject(
                        new JSApplicationIllegalArgumentException("Invalid URL: " + url));
            }

        } catch (Exception e) {
            promise.reject(
                    new JSApplicationIllegalArgumentException(
                            "Could not open URL '" + url + "': " + e.getMessage()));
        }
    }
}
