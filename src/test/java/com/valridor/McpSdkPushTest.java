/*
 * Exercises McpSdkModule's card push, token status and one-time password flows against a local
 * McpServer, with the app started through AppStart. Module calls settle an AppStart.Result later,
 * so the helpers wait with runUntil for a value. Tests cover a card needing no password, one that
 * does, the names in the password request, error strings passed to JavaScript, and a provider
 * driven directly through its listener chain.
 */
package com.valridor;

import android.os.Build;

import com.bramevel.mcpsdk.RequestHelper;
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
import com.bramevel.mcpsdk.utils.Methods;
import com.google.android.gms.tapandpay.TapAndPay;
import com.valridor.console.Screens;
import com.valridor.server.McpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static com.valridor.McpSdkTaskTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cards pushed to the wallet, one-time passwords and token status through McpSdkModule. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.PostingWebView.class)
public class McpSdkPushTest {
    private McpServer server;
    private AppStart app;
    private McpSdkModule module;

    @Before
    public void start() throws Exception {
        server = new McpServer(0, null);
        app = new AppStart();
        module = app.module("McpSdkModule");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Resolves to a string such as NA before a push, 5 after one, or an error string.
     */
    private Object status(String card) throws Exception {
        AppStart.Result result = new AppStart.Result();
        module.getCardStatus(card, "auth-1", server.appId(), "merchant-1", result);
        runUntil(() -> result.value != null);
        return result.value;
    }

    /**
     * Returns the result even when no value arrived, as for a card still waiting on a password.
     */
    private AppStart.Result push(String card) throws Exception {
        AppStart.Result result = new AppStart.Result();
        module.callPushProvisioning(card, "auth-1,session-1", server.appId(), "merchant-1", result);
        runUntil(() -> result.value != null);
        return result;
    }

    @Test
    public void cardPushedWithoutOneTimePasswordShowsInTheTokenStatus() throws Exception {
        // Before the push the status is NA; after a successful push the same card reports 5.
        assertEquals("NA", status("card-1001"));
        assertEquals("success", push("card-1001").value);
        assertEquals("5", status("card-1001"));
    }

    @Test
    public void cardIsPushedAfterTheRightOneTimePasswordOnly() throws Exception {
        // card-2002 needs a password, so the push stays unsettled and the server's last generated
        // password is kept for the second attempt.
        AppStart.Result result = push("card-2002");
        assertNull(result.value);
        String password = server.lastPassword();

        // A wrong code is logged under invalidOTP and leaves the push unsettled.
        module.verifyOPT("000000");
        runUntil(() -> ShadowLog.getLogsForTag("McpSdkModule").stream().anyMatch(log -> log.msg.startsWith("invalidOTP")));
        assertTrue(ShadowLog.getLogsForTag("McpSdkModule").stream().anyMatch(log -> log.msg.startsWith("invalidOTP")));
        assertNull(result.value);

        // The right code completes the push, and the card then reports the same status as one
        // pushed without a password.
        module.verifyOPT(password);
        runUntil(() -> result.value != null);
        assertEquals("success", result.value);
        assertEquals("5", status("card-2002"));
    }

    @Test
    public void theOneTimePasswordRequestSendsTheDeviceIdAndThePlatformEachUnderItsOwnName() throws Exception {
        status("card-1001");
        String form = RequestHelper.buildQueryString(Methods.getBaseRequestParams("otp", null, new ConcurrentHashMap<>()));
        // The form must hold devicePlateform=android followed by the encoded deviceId pair, each
        // between ampersands, so neither value runs into the other's name.
        assertTrue(form, form.contains("&devicePlateform=android&" + Methods.encodedString("deviceId", Methods.fetchDeviceId(null)) + "&"));
    }

    @Test
    public void errorsReachJavaScript() throws Exception {
        // Error strings take the form error.code.message; a code of a single space shows as
        // "error. .message".
        assertEquals("error.CRNF.Card reference not found", status("card-9999"));
        assertEquals("error. .Not allowed", status("card-3003"));

        // With no wallet and the user declining, the push fails as provider not authorized.
        TapAndPay.getClient(app.activity).removeWallet();
        TapAndPay.getClient(app.activity).setUserAccepts(false);
        assertEquals("error.PPCC.Provider is not authorized", push("card-1001").value);

        // With a wallet created again but the device reported unsupported, even the status call
        // returns the unsupported error.
        TapAndPay.getClient(app.activity).setDeviceSupported(false);
        TapAndPay.getClient(app.activity).setUserAccepts(true);
        TapAndPay.getClient(app.activity).createWallet(app.activity, 0);
        assertEquals("error. .Device is not supported", status("card-1001"));
    }

    @Test
    public void samsungProviderPushesACardItsWalletThenLists() throws Exception {
        status("card-3003");
        // Build.BRAND is set by reflection for this test and restored in finally, since other
        // tests read it.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
        try {
            MCPPushProvisioningProvider samsung = PushProvisioningProviders.SAMSUNG.get()
                    .init(app.activity, new PushProvisioningConfig().setServiceId("service-1").setIssuerName("Valridor"));
            List<String> results = new ArrayList<>();
            // The chain runs getStatus, then pushCard on a supported result, then
            // getCardsTokenStatus on success; each step adds one entry, and any failure or
            // unsupported outcome adds its own.
            samsung.getStatus("card-3003", new ArrayList<>(), "auth-1", new MCPProviderStatusListener() {
                @Override public void onSupported(MCPPushProvisioningOperation operation) {
                    operation.pushCard("card-3003", "auth-1", new MCPAddOrRemoveCardListener() {
                        @Override public void onSuccess(String message) {
                            results.add(message);
                            operation.getCardsTokenStatus("card-3003", new ArrayList<>(), "auth-1", new MCPTokenStatusListener() {
                                @Override public void onSuccess(List<CardTokenStatus> statuses) { results.add(statuses.get(0).getTokenStatus()); }
                                @Override public void onFailure(String code, String message) { results.add(code); }
                            });
                        }
                        @Override public void onFailure(String code, String message) { results.add(code); }
                    }, new NoOneTimePassword());
                }
                @Override public void onNotSupported(MCPPushProvisioningOperation operation) { results.add("not supported"); }
                @Override public void onNotConfigured(MCPPushProvisioningProvider provider) { results.add("not configured"); }
                @Override public void onNotAllowed(MCPPushProvisioningProvider provider) { results.add("not allowed"); }
                @Override public void onFailure(String code, String message) { results.add(code); }
            });
            // Two entries mean both the push and the status lookup answered; both are ACTIVE here.
            runUntil(() -> results.size() == 2);
            assertEquals("[ACTIVE, ACTIVE]", results.toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "robolectric");
        }
    }

    /** A card that asks for no one-time password: only its success is heard. */
    private static final class NoOneTimePassword implements MCPOTPListener {
        /**
         * Every method but channel selection does nothing; selectOTPChannel picks SMS so a
         * password request can go on without user input.
         */
        @Override public void showOTPVerificationUI(OTPCodeCallback callback, String email, String phone, String length, MCPOTPVerificationOpt opt) { }
        @Override public void timeLeftToResendCode(long timeLeft) { }
        @Override public void disableResendOTPButton() { }
        @Override public void enableResendOTPButton(ResendOTPCallback callback) { }
        @Override public void onOTPGenerationFailed(String code, String description) { }
        @Override public void onSuccessOTP(String code, String description) { }
        @Override public void invalidOTP(String message) { }
        @Override public void selectOTPChannel(SelectOTPChannelCallback callback) { callback.selectChannel(ChannelType.SMS); }
    }
}
