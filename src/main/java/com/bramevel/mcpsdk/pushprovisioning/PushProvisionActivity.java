/*
 * Hosts the Google TapAndPay calls that need an Activity to start. The caller sets the static
 * tapAndPayClient and listener before launching. The intent's "action" extra selects delete, push,
 * resume or create-wallet, and the "responseObject" extra carries the entry or payload. Each
 * request carries a request code; onActivityResult turns RESULT_OK into a listener success string
 * and sends every other result to handleResultCode, and both paths finish the activity.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.bramevel.mcpsdk.model.CardPayload;
import com.bramevel.mcpsdk.model.ChannelEntry;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPAddOrRemoveCardListener;

import java.util.Objects;

/**
 * This class extends {@link AppCompatActivity}
 */
public class PushProvisionActivity extends AppCompatActivity {

    /**
     * These request codes are matched in onActivityResult to pick the success value reported.
     */
    private static final int REQUEST_CODE_PUSH_TOKENIZE = 2;
    private static final int REQUEST_CODE_DELETE_TOKEN = 3;
    private static final int REQUEST_CREATE_WALLET = 1;
    /**
     * The client and listener are static, so they are shared by all instances and must be set
     * before the activity starts; a null client ends with the "TPCE" failure.
     */
    static TapAndPayClient tapAndPayClient;
    static MCPAddOrRemoveCardListener listener;
    private static final int TAP_AND_PAY_CLIENT_ERROR = -1;
    private static final int RESULT_CODE_UNAUTHORIZED = 15009;
    private static final String WALLET_CREATED = "WC";

    private transient CardPayload payloadResponse;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The request was already started before recreation; its result arrives in onActivityResult.
            return;
        }

        if (Objects.isNull(tapAndPayClient)) {
            handleResultCode(TAP_AND_PAY_CLIENT_ERROR);
            return;
        }
        String requestType = getIntent().getStringExtra("action");
        if ("deleteToken".equals(requestType)) {
            // If the ChannelEntry is absent, no delete request is started.
            ChannelEntry serializableExtra = (ChannelEntry) getIntent().getSerializableExtra("responseObject");
            if (serializableExtra != null) {
                deleteToken(serializableExtra);
            }
        } else if ("pushToken".equals(requestType)) {
            payloadResponse = (CardPayload) getIntent().getSerializableExtra("responseObject");
            // The last four characters of the card number become the displayed digits, e.g.
            // "4111111111111111" gives "1111"; a number shorter than four characters throws.
            pushTokenize(payloadResponse.getName(),
                    payloadResponse.getCardNumber()
                            .substring(payloadResponse.getCardNumber().length() - 4),
                    createUserDataObject(), payloadResponse.getProvisionPayload());
        } else if ("resumePushToken".equals(requestType)) {
            ChannelEntry serializableExtra = (ChannelEntry) getIntent().getSerializableExtra("responseObject");
            if (serializableExtra != null) {
                // The display name is empty; the entry's value is used as the token reference id
                // and its code as the network name.
                resumeTokenize("", serializableExtra.getValue(), serializableExtra.getCode());
            }
        } else if ("createWallet".equals(requestType)) {
            tapAndPayClient.createWallet(this, REQUEST_CREATE_WALLET);
        }
    }

    private UserAddress createUserDataObject() {

        // Only the literal string "null" is replaced with an empty string; a real null value is
        // passed to the builder as is.
        UserAddress userAddresss = UserAddress.newBuilder()
                .setAddress1(!"null".equals(payloadResponse.getAddress1()) ? payloadResponse.getAddress1() : "")
                .setAddress2(!"null".equals(payloadResponse.getAddress2()) ? payloadResponse.getAddress2() : "")
                .setCountryCode(!"null".equals(payloadResponse.getCountryCode()) ? payloadResponse.getCountryCode() : "")
                .setLocality(!"null".equals(payloadResponse.getLocality()) ? payloadResponse.getLocality() : "")
                .setName(!"null".equals(payloadResponse.getName()) ? payloadResponse.getName() : "")
                .setPostalCode(!"null".equals(payloadResponse.getPostalCode()) ? payloadResponse.getPostalCode()
                : "")
                .build();

        return userAddresss;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Push gives "5", delete gives "1" and create-wallet gives "WC"; resume uses the push
        // request code, so it also reports "5".
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_PUSH_TOKENIZE == requestCode) {
                listener.onSuccess("5");
            } else if (REQUEST_CODE_DELETE_TOKEN == requestCode) {
                listener.onSuccess("1");
            } else if (REQUEST_CREATE_WALLET == requestCode) {
                listener.onSuccess(WALLET_CREATED);
            }
            finish();
        } else {
            // Every non-OK result, including a cancelled one (0), is turned into a failure.
            handleResultCode(resultCode);
        }
    }

    private void deleteToken(ChannelEntry token) {
        tapAndPayClient.requestDeleteToken(
                this, token.getValue(),
                getNetwork(token.getCode()),
                REQUEST_CODE_DELETE_TOKEN);
    }

    /**
     * VISA and MASTERCARD map to their TapAndPay constants; any other value, including null, maps
     * to Visa.
     */
    private int getNetwork(String cardBrand) {
        int network;
        if ("VISA".equals(cardBrand)) {
            network = TapAndPay.CARD_NETWORK_VISA;
        } else if ("MASTERCARD".equals(cardBrand)) {
            network = TapAndPay.CARD_NETWORK_MASTERCARD;
        } else {
            //non VISA or MC card networks not supported
            network = TapAndPay.CARD_NETWORK_VISA;
        }
        return network;
    }

    /**
     * 15009 gives "UAUTH", 0 gives "PPCC" and -1 gives "TPCE"; any other code is reported as its
     * own number with the general message, and the activity finishes in every case.
     */
    private void handleResultCode(int resultCode) {
        if (RESULT_CODE_UNAUTHORIZED == resultCode) {
            listener.onFailure("UAUTH","Provider is not authorized");
        } else if (0 == resultCode) {
            listener.onFailure("PPCC", "Provider is not authorized");
        } else if (TAP_AND_PAY_CLIENT_ERROR == resultCode) {
            listener.onFailure("TPCE", "TapAndPay client error");
        } else {
            listener.onFailure(String.valueOf(resultCode), "General Provisioning error");
        }
        finish();
    }

    private void pushTokenize(String cardHolderName, String last4Digits, UserAddress userAddresss, String token) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] OPAQUE_PAYMENT_CARD = token.getBytes();
        PushTokenizeRequest pushTokenizeRequest = new PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(OPAQUE_PAYMENT_CARD)
                .setTokenServiceProvider(getNetwork(payloadResponse.getCardBrand()))
                .setNetwork(getNetwork(payloadResponse.getCardBrand()))
                .setDisplayName(cardHolderName)
                .setLastDigits(last4Digits)
                .setUserAddress(userAddresss)
                .build();
        tapAndPayClient.pushTokenize(
                this, pushTokenizeRequest, REQUEST_CODE_PUSH_TOKENIZE);
    }

    private void resumeTokenize(String name, String refId, String network) {
        // Reuses the push request code, so the result of a resume is handled as a push.
        tapAndPayClient.tokenize(
                this, refId, getNetwork(network), name, getNetwork(network), REQUEST_CODE_PUSH_TOKENIZE);
    }
}
