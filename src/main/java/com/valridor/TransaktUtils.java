/*
 * Helpers for a React Native bridge around the Transakt SDK. The central flow is
 * displayBiometricPrompt: it reads the SDK's fingerprint policy, builds a BiometricPrompt on the
 * current activity, and reports the result to a FingerprintCallback through the inner
 * BiometricCallback. The result is either a cancel, a failure, a fallback success, or a success
 * carrying the unlocked Signature. The other members are independent: they convert an Auth or a
 * ReadableMap into bridge-friendly maps, build a Logcat-backed Logger, and kill the process.
 */
package com.valridor;

import android.os.Build;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.fensatia.sdk.Auth;
import com.fensatia.sdk.Button;
import com.fensatia.sdk.Logger;
import com.fensatia.sdk.MultifactorConfig;
import com.fensatia.sdk.NameValue;
import com.fensatia.sdk.TransaktSDK;
import com.fensatia.sdk.callback.FingerprintCallback;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.security.Signature;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransaktUtils {

    private static final String LOG_TAG = "[Transakt Android]";
    /**
     * One background thread is shared by every prompt from every instance, so authentication
     * callbacks run on it, not on the main thread.
     */
    private static final ExecutorService PROMPT_EXECUTOR = Executors.newSingleThreadExecutor();
    private final ReactApplicationContext context;

    public TransaktUtils(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * Q is API 29, so this is true on Android 10 and earlier.
     */
    public static boolean isCurrentSDK29OrEarlier() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    /**
     * With the ALLOW_FALLBACK policy the prompt runs without a crypto object, so success carries
     * no Signature. Otherwise the Signature is bound to the prompt and only unlocked by a strong
     * biometric.
     */
    public void displayBiometricPrompt(Signature signature, FingerprintCallback fingerprintCallback, String argTitle, String argNegButtonTitle) {
        boolean allowFallback = TransaktSDK.getConfig().getMultifactorConfig().getFingerprintPolicy() == MultifactorConfig.FingerprintPolicy.ALLOW_FALLBACK;

        // Assumes the current activity is a FragmentActivity, because BiometricPrompt needs one to
        // host its fragment; any other activity makes this cast throw.
        FragmentActivity fragActivity = (FragmentActivity) context.getCurrentActivity();

        BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(signature);
        BiometricCallback biometricCallback = new BiometricCallback(fingerprintCallback);
        BiometricPrompt prompt = new BiometricPrompt(fragActivity, PROMPT_EXECUTOR, biometricCallback);
        BiometricPrompt.PromptInfo promptInfo = getPromptInfo(argTitle, argNegButtonTitle, allowFallback);
        if (allowFallback) {
            prompt.authenticate(promptInfo);
        } else {
            prompt.authenticate(promptInfo, cryptoObject);
        }
    }

    /**
     * The androidx builder rejects a prompt that has neither a negative button nor
     * DEVICE_CREDENTIAL, and it also rejects a prompt with both. So the button text is set exactly
     * when getAllowedAuthenticators returns BIOMETRIC_STRONG alone.
     */
    private BiometricPrompt.PromptInfo getPromptInfo(String argTitle, String argNegButtonTitle, boolean allowFallback) {
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(argTitle);

        promptInfoBuilder.setAllowedAuthenticators(getAllowedAuthenticators(allowFallback));

        if (!allowFallback || isCurrentSDK29OrEarlier()) {
            promptInfoBuilder.setNegativeButtonText(argNegButtonTitle);
        }

        return promptInfoBuilder.build();
    }

    /**
     * For example, allowFallback true on API 30 gives BIOMETRIC_STRONG | DEVICE_CREDENTIAL, while
     * on API 29 it gives BIOMETRIC_STRONG only. In the API 29 case the prompt still runs without a
     * crypto object, so a fingerprint success reaches onFallbackSuccess.
     */
    private int getAllowedAuthenticators(boolean allowFallback) {
        return allowFallback && !isCurrentSDK29OrEarlier() ? BiometricManager.Authenticators.BIOMETRIC_STRONG |
                BiometricManager.Authenticators.DEVICE_CREDENTIAL : BiometricManager.Authenticators.BIOMETRIC_STRONG;
    }

    /**
     * Ends the process at once; activity and service lifecycle callbacks do not run, and unsaved
     * state is lost.
     */
    public static void handleExitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void logMessage(String message) {
    }

    public static void logError(String message) {
    }

    /**
     * Flattens an Auth into a bridge map. nameValues keeps list order, and buttons carry their
     * list position as index so the JS side can refer back to a button by number.
     */
    public WritableMap createAuthJsonObject(Auth auth) {
        WritableMap authMap = Arguments.createMap();
        authMap.putString("id", auth.getId());
        // getCategory() and getMultiFactorType() must be non-null, because toString is called on
        // them directly.
        authMap.putString("category", auth.getCategory().toString());
        authMap.putString("title", auth.getTitle());
        authMap.putString("text", auth.getText());
        authMap.putString("multifactorType", auth.getMultiFactorType().toString());

        // The list is iterated without a null check, so getNameValues() and later getButtons()
        // must return a list, even an empty one; an empty list yields an empty array.
        List<NameValue> nameValues = auth.getNameValues();

        //Create JS Array of map with name value properties
        WritableArray nameValuesArray = Arguments.createArray();

        for (NameValue nameValue : nameValues) {
            WritableMap nameValueMap = Arguments.createMap();
            nameValueMap.putString("name", nameValue.getName());
            nameValueMap.putString("value", nameValue.getValue());

            nameValuesArray.pushMap(nameValueMap);
        }

        authMap.putArray("nameValues", nameValuesArray);

        List<Button> authButtons = auth.getButtons();

        //Create JS Array of map with button properties
        WritableArray buttonArray = Arguments.createArray();

        for (int i = 0; i < authButtons.size(); i++) {
            Button button = authButtons.get(i);

            WritableMap authButtonMap = Arguments.createMap();
            // For example, the second button in getButtons() gets index 1.
            authButtonMap.putInt("index", i);
            authButtonMap.putString("label", button.getLabel());
            authButtonMap.putString("role", button.getRole());
            authButtonMap.putBoolean("isPinRequired", button.isPinRequired());
            authButtonMap.putBoolean("isValidationRequired", button.isValidationRequired());
            authButtonMap.putBoolean("isSelected", button.isSelected());

            buttonArray.pushMap(authButtonMap);
        }

        authMap.putArray("buttons", buttonArray);

        return authMap;
    }

    /**
     * Each value is read with getString, so this is for maps whose values are all strings; keys
     * come out in HashMap order, not the source order.
     */
    public static HashMap<String, String> readableMapToHashMap(ReadableMap readableMap) {

        HashMap<String, String> hashMap = new HashMap<>();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            hashMap.put(key, readableMap.getString(key));
        }
        return hashMap;
    }

    public static Logger createLogger() {
        return new Logger() {
            @Override
            public void write(int level, String message) {
                // Passes the SDK's level straight to Log.println, so it should be one of the
                // android.util.Log priority constants.
                Log.println(level, LOG_TAG, message);
            }

            @Override
            public boolean isDebug() {
                // Always reports non-debug.
                return false;
            }
        };
    }

    /**
     * Translates BiometricPrompt outcomes into the FingerprintCallback's onCancelled, onFailure,
     * onFallbackSuccess or onSuccess; the outcome callbacks run on PROMPT_EXECUTOR.
     */
    private class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
        private final FingerprintCallback callback;

        BiometricCallback(FingerprintCallback callback) {
            super();

            this.callback = callback;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            logError("onAuthenticationError: " + errorCode + " - " + errString);
            // A user cancel or a tap on the negative button counts as a cancel; every other error
            // code, such as lockout or a hardware error, counts as a failure.
            switch (errorCode) {
                case BiometricPrompt.ERROR_USER_CANCELED:
                case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                    callback.onCancelled();
                    break;

                default:
                    callback.onFailure();
                    break;
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A single unrecognised biometric does not end the prompt, so the FingerprintCallback
            // is not told and the user can try again.
            super.onAuthenticationFailed();

            logError("Unrecognized biometric presented");
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            logMessage("Biometric authentication succeeded");

            // A result without a crypto object means the prompt ran on the fallback path, whether
            // by device credential or by biometric.
            if (isCredentialAllowed(result)) {
                callback.onFallbackSuccess();
            } else {
                // On the non-fallback path the result carries the CryptoObject built from the
                // caller's Signature, which is now unlocked for signing.
                callback.onSuccess(result.getCryptoObject().getSignature());
            }
        }

        private boolean isCredentialAllowed(BiometricPrompt.AuthenticationResult result) {
            return result.getCryptoObject() == null;
        }
    }
}
