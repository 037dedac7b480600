/*
 * Bridges React Native JavaScript to the payment SDK. startTask launches a web task whose outcome
 * goes to the current activity, which must implement MCPSDKCallback. callPushProvisioning and
 * getCardStatus ask the Google provider about a card and resolve a Promise with a string, never
 * rejecting it: "success" or a token status, otherwise "error.<code>.<message>", with a space when
 * there is no code. Push provisioning keeps the card details and operation in fields for
 * addCardToWallet. The OTP listener keeps the OTP callback so a later verifyOPT call can submit
 * the user's code.
 */
package com.valridor;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.fullstory.FS;
import com.google.android.gms.tapandpay.TapAndPay;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.config.ConfigurationLoadingOption;
import com.bramevel.mcpsdk.config.ScreenPresentingOption;
import com.bramevel.mcpsdk.config.UIConfig;
import com.bramevel.mcpsdk.interfaces.MCPSDKCallback;
import com.bramevel.mcpsdk.interfaces.MCPSDKTask;
import com.bramevel.mcpsdk.otp.ChannelType;
import com.bramevel.mcpsdk.otp.MCPOTPVerificationOpt;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.pushprovisioning.MCPPushProvisioningOperation;
import com.bramevel.mcpsdk.pushprovisioning.MCPPushProvisioningProvider;
import com.bramevel.mcpsdk.pushprovisioning.constant.PushProvisioningProviders;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPAddOrRemoveCardListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPProviderStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPTokenStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.model.CardTokenStatus;
import com.bramevel.mcpsdk.pushprovisioning.model.PushProvisioningConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class McpSdkModule extends ReactContextBaseJavaModule {

    /**
     * Log tag used by most FS log calls in this module.
     */
    public static String TAG = "McpSdkModule";
    private MCPPushProvisioningOperation mcpPushProvisioningOperation;
    /**
     * Static, holding the most recent task; it keeps the previous value when startTask throws.
     */
    public static MCPSDKTask task;
    private ReactApplicationContext moduleContext;
    /**
     * Starts null, so the first provisioning or status call always runs init.
     */
    private String previousAppId;
    /**
     * Written by callPushProvisioning and read later by addCardToWallet from the onSupported
     * callback, so overlapping calls share the latest values.
     */
    private String cardReferenceNo, authToken;
    /**
     * Set by showOTPVerificationUI and used by verifyOPT; it is kept after use.
     */
    MCPOTPListener.OTPCodeCallback otpCodeCallback;
    /**
     * Only its localization option is read, copied into each startTask configuration.
     */
    private UIConfig uiConfig = new UIConfig();
    private String CARD_REF_NO = "cardRefNo", AUTH_TOKEN = "authToken";
    private HashMap<String, String> params = new HashMap<>();


    McpSdkModule(ReactApplicationContext context) {
        super(context);
        moduleContext = context;
    }

    @Override
    public String getName() {
        return "McpSdkModule";
    }

    @ReactMethod
    public void startTask(String transactionId, String authToken, String cardRefNo) {

        // A fresh map each call, so earlier card details never leak. Both entries are added only
        // when both values are non-null; otherwise the task gets an empty map.
        params = new HashMap<>();
        if (cardRefNo != null && authToken != null) {
            params.put(CARD_REF_NO, cardRefNo);
            params.put(AUTH_TOKEN, authToken);
        }



        // This local shadows the field. The same instance is registered with the manager and
        // passed to startTask, with its options filled in between.
        UIConfig uiConfig = new UIConfig();
        MCPSDKManager.getInstance().setUiConfig(uiConfig);
        uiConfig.setPresentingOption(ScreenPresentingOption.DEFAULT);
        uiConfig.setLocalizationOption(this.uiConfig.getLocalizationOption());
        uiConfig.setLoadingOption(ConfigurationLoadingOption.LOAD_ON_SCREEN);

        FS.log_d(TAG ,String.valueOf(getCurrentActivity()));
        try {
            // The cast requires the current activity to implement MCPSDKCallback; a failed cast or
            // any other exception is only logged, and task keeps its old value.
            task = MCPSDKManager.getInstance().startTask(transactionId, params, uiConfig, (MCPSDKCallback) getReactApplicationContext().getCurrentActivity());
        } catch (Exception ex) {
            FS.log_e(TAG ,ex.toString());
        }
    }

    @ReactMethod
    public void callPushProvisioning(String cardRefNo, String authToken, String appId, String merchantId, Promise promise) {

        // Init runs only when appId differs from the last one. A merchantId change alone does not
        // re-init: calls with (A, M1) then (A, M2) init once, with M1.
        if (!appId.equals(previousAppId)) {
            MCPSDKManager.getInstance().init(moduleContext, appId, merchantId);
            previousAppId = appId;
        }

        // Kept for addCardToWallet, which runs later from onSupported.
        this.cardReferenceNo = cardRefNo;
        this.authToken = authToken;

        PushProvisioningConfig config = new PushProvisioningConfig();
        config.setClient(TapAndPay.getClient(this.getReactApplicationContext()));
        config.build();


        FS.log_d(TAG,"cardRefNo "+cardRefNo);
        MCPPushProvisioningProvider googleProvider = PushProvisioningProviders.GOOGLE.get().init(getCurrentActivity(), config);
        FS.log_d(TAG,"Google provider details: " + googleProvider.toString());

        // An empty list is passed as the token list.
        googleProvider.getStatus(cardRefNo, new ArrayList<String>(), authToken, new MCPProviderStatusListener() {
            @Override
            public void onNotSupported(MCPPushProvisioningOperation pushProvisioningOperation) {
                FS.log_d(TAG, "Error: Device is not supported");
                promise.resolve("error. .Device is not supported");
            }

            @Override
            public void onNotConfigured(MCPPushProvisioningProvider googleProvider) {
                FS.log_d("McpSdkModule", "Push Provider not configured. Goiing to configure it.");
                googleProvider.configure(this);
            }

            @Override
            public void onSupported(MCPPushProvisioningOperation mcpPushProvisioningOperation) {
                FS.log_d("McpSdkModule", "Success Case. Going to set push provisioning oepration.");
                // The operation must be stored first, because addCardToWallet reads it from the
                // field.
                McpSdkModule.this.mcpPushProvisioningOperation = mcpPushProvisioningOperation;
                addCardToWallet(promise);
            }

            @Override
            public void onNotAllowed(MCPPushProvisioningProvider googleProvider) {
                FS.log_d(TAG, "Some error occured. Please try again later");
                promise.resolve("error. .Not allowed");

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                FS.log_d(TAG, "Push Provisioning failed: " + errorCode + errorMsg);
                promise.resolve("error." + errorCode + "." + errorMsg);
            }
        });
    }

    /**
     * Forwards only codes longer than four characters: "1234" is dropped silently, "12345" is
     * passed on. Nothing is returned to JavaScript.
     */
    @ReactMethod
    void verifyOPT(String OTP)
    {
        if(otpCodeCallback!=null && OTP!=null && OTP.length()>4)
        otpCodeCallback.verifyOTP(OTP);
    }

    /**
     * Does nothing while no operation is stored, and then the promise stays unresolved. The card
     * number and token come from the fields set by callPushProvisioning.
     */
    private void addCardToWallet(Promise promise) {

        if (mcpPushProvisioningOperation != null) {
            mcpPushProvisioningOperation.pushCard(cardReferenceNo, authToken, new MCPAddOrRemoveCardListener() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    FS.log_d(TAG, "Error Code: " + errorCode);
                    FS.log_d(TAG, "Error Desc: " + errorMsg);
                    promise.resolve("error." + errorCode + "." + errorMsg);
                }
                @Override
                public void onSuccess(String successMsg) {
                    FS.log_d(TAG, successMsg);
                    promise.resolve("success");
                }
            }, setOtpListener());

        }
    }

    /**
     * Copies each element, read with getString, into a new list in the same order.
     */
    private List<String> convertReadableArrayToList(ReadableArray readableArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < readableArray.size(); i++) {
            list.add(readableArray.getString(i));
        }
        return list;
    }

    /**
     * Follows the same init and provider flow as callPushProvisioning, but on support it queries
     * token status instead of pushing a card; it also stores the operation for later use.
     */
    @ReactMethod
    public void getCardStatus(String cardRefNo, String authToken, String appId, String merchantId, Promise promise) {

        if (!appId.equals(previousAppId)) {
            MCPSDKManager.getInstance().init(moduleContext, appId, merchantId);
            previousAppId = appId;
        }

        PushProvisioningConfig config = new PushProvisioningConfig();
        config.setClient(TapAndPay.getClient(this.getReactApplicationContext()));
        config.build();

        MCPPushProvisioningProvider googleProvider = PushProvisioningProviders.GOOGLE.get().init(getCurrentActivity(), config);

        googleProvider.
                getStatus(cardRefNo, new ArrayList<String>(), authToken, new MCPProviderStatusListener() {

                    @Override
                    public void onNotSupported(MCPPushProvisioningOperation pushProvisioningOperation) {
                        FS.log_d(TAG, "Error: Device is not supported");
                        promise.resolve("error. .Device is not supported");
                    }

                    @Override
                    public void onNotConfigured(MCPPushProvisioningProvider googleProvider) {
                        FS.log_d("McpSdkModule", "Push Provider not configured. Goiing to configure it.");
                        googleProvider.configure(this);
                    }

                    @Override
                    public void onSupported(MCPPushProvisioningOperation mcpPushProvisioningOperation) {
                        FS.log_d("McpSdkModule", "Success Case. Going to set push provisioning operation.");
                        McpSdkModule.this.mcpPushProvisioningOperation = mcpPushProvisioningOperation;


                        mcpPushProvisioningOperation.getCardsTokenStatus(cardRefNo, new ArrayList<String>(), authToken, new MCPTokenStatusListener() {
                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                FS.log_d("Card Status", "Error Code: " + errorCode);
                                promise.resolve("error." + errorCode + "." + errorMsg);
                            }

                            @Override
                            public void onSuccess(List<CardTokenStatus> list) {
                                // Only the first status is returned; a null or empty list resolves
                                // "error. .Card status not found".
                                if (list != null && !list.isEmpty()) {
                                    CardTokenStatus cardTokenStatus = list.get(0);
                                    FS.log_d("Card Status", "Status for card " +
                                            cardTokenStatus.getTokenStatus());
                                    promise.resolve(cardTokenStatus.getTokenStatus());
                                } else {
                                    FS.log_d(TAG, "no Card Status found ");
                                    promise.resolve("error. .Card status not found");
                                }

                            }

                        });

                    }

                    @Override
                    public void onNotAllowed(MCPPushProvisioningProvider googleProvider) {
                        FS.log_d(TAG, "Some error occured. Please try again later");
                        promise.resolve("error. .Not allowed");

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        FS.log_d(TAG, "Push Provisioning failed: " + errorCode + errorMsg);
                        promise.resolve("error." + errorCode + "." + errorMsg);
                    }
                });

    }


    /**
     * Builds a new listener for each push; it always picks the SMS channel and otherwise only logs
     * or ignores events.
     */
    private MCPOTPListener setOtpListener()
    {
        return new MCPOTPListener() {
            @Override
            public void selectOTPChannel(SelectOTPChannelCallback channelCallback) {
                channelCallback.selectChannel(ChannelType.SMS);
            }

            @Override
            public void showOTPVerificationUI(OTPCodeCallback otpCallback, String numberOfDigits, String phoneNumberSuffix, String message, MCPOTPVerificationOpt verificationOpt) {
                // Stored so verifyOPT can submit the code once the user enters it.
                otpCodeCallback = otpCallback;
                FS.log_d(TAG, "OTP sent on mobile number. ");
            }

            @Override
            public void onOTPGenerationFailed(String errorCode, String errorMessage) {

            }

            @Override
            public void timeLeftToResendCode(long timeInSeconds) {

            }

            @Override
            public void invalidOTP(String errorCode) {

                FS.log_d(TAG, "invalidOTP ");
            }

            @Override
            public void disableResendOTPButton() {

            }

            @Override
            public void enableResendOTPButton(ResendOTPCallback callback) {

            }

            @Override
            public void onSuccessOTP(String errorCode, String message) {
                FS.log_d(TAG, "onSuccessOTP ");
            }
        };
    }



}
