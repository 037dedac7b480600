/*
 * Adds, resumes and removes cards in the Google wallet through a TapAndPayClient, matching the
 * wallet's own token list against the server token list fetched by the inherited
 * getCardsTokenList. init must run first, since it supplies the context and client that every
 * other method uses. getStatus then checks for root, asks the server whether the card is allowed,
 * and reads the active wallet id and stable hardware id into fields that pushCard later sends with
 * the payload request. The push and delete flows each chain the server tokens, the wallet tokens
 * and a mapping step, then start PushProvisionActivity with an "action" extra, handing it the
 * listener and client through its static fields. getCardsTokenStatus keeps its arguments in fields
 * so the wallet data-change handler can repeat the same query.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.model.CardDao;
import com.bramevel.mcpsdk.model.CardPayload;
import com.bramevel.mcpsdk.model.ChannelEntry;
import com.bramevel.mcpsdk.model.ChannelGroup;
import com.bramevel.mcpsdk.model.KeyValuePair;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPAddOrRemoveCardListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPProviderStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.MCPTokenStatusListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.ProviderCardsListListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.ResponseListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.TokenStatusResponseListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.WalletDataChangeListener;
import com.bramevel.mcpsdk.pushprovisioning.model.PushProvisioningConfig;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.RootDetector;

import java.util.ArrayList;
import java.util.List;

public class MCPGooglePushProvisioningProvider extends BasePushProvisioningProvider implements MCPPushProvisioningProvider, MCPPushProvisioningOperation {

    private transient Context context;
    /**
     * Listener of the last getCardsTokenStatus call; the data-change handler reruns the status
     * query only when it is non-null.
     */
    private transient MCPTokenStatusListener listener;
    /**
     * Inputs of the last getCardsTokenStatus call, kept so a wallet data change can rerun the same
     * status query.
     */
    private transient String cardReferenceNo;
    private transient String authToken;
    /**
     * Set only by a successful getStableHardwareId lookup in the getStatus chain; until then it is
     * null, and pushCard passes that value on.
     */
    private transient String deviceId;
    /**
     * Set only by a successful getActiveWalletId lookup in the getStatus chain; pushCard sends it
     * with the payload request.
     */
    private transient String walletId;
    private transient TapAndPayClient tapAndPayClient;
    private transient List<String> cardReferenceNoList;
    /**
     * The listener currently registered with the client, kept so the next registration can remove
     * it first.
     */
    private transient TapAndPay.DataChangedListener dataChangedListener;
    /**
     * Counts configure calls; with a maximum of 2 and the <= test, calls made at counts 0, 1 and 2
     * start the wallet activity, and any later call reports onNotSupported. Nothing in this class
     * resets it.
     */
    private transient int configurationCount = 0;
    private static final int configurationMaxTries = 2;

    @Override
    public MCPPushProvisioningProvider init(Context context, PushProvisioningConfig configuration) {
        verifySDKInitialization();
        SessionManager.getInstance().clearItems();
        this.context = context;
        this.tapAndPayClient = configuration.getClient();
        return this;
    }

    @Override
    public void pushCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener mcpOtpListener) {
        // No other cards are passed, so only publicCardId is queried.
        getCardsTokenList(publicCardId, new ArrayList<>(), authToken, new TokenStatusResponseListener() {
            @Override
            public void onSuccess(List<ChannelGroup> tokens) {
                getWalletCards(new ProviderCardsListListener() {
                    @Override
                    public void onSuccess(List<CardDao> cardDaos) {
                        // Finds the server entry that matches a token already in the wallet; null
                        // means no match, which leads to a fresh push below.
                        ChannelEntry channelEntry = getTokenMappedWithServer(cardDaos, tokens);
                        // The static fields are assigned before startActivity so the activity has
                        // the caller's listener and this client when it runs.
                        PushProvisionActivity.listener = listener;
                        PushProvisionActivity.tapAndPayClient = tapAndPayClient;
                        Intent intent = new Intent(context, PushProvisionActivity.class);
                        // A matched entry whose label is "3" resumes that token, with the server
                        // entry as the payload; any other label, or no match, requests a new
                        // provisioning payload.
                        if (channelEntry != null && channelEntry.getLabel().equals("3")) {
                            intent.putExtra("action", "resumePushToken");
                            intent.putExtra("responseObject", channelEntry);
                            context.startActivity(intent);
                        } else {
                            // walletId and deviceId come from an earlier getStatus that reached
                            // onSupported; the request is for "ALL" and "GOOGLE". The same intent
                            // is reused, now carrying the CardPayload.
                            getCardProvisioningPayload(publicCardId, authToken, walletId, deviceId, "ALL", "GOOGLE", mcpOtpListener, new ResponseListener() {
                                @Override
                                public void onSuccess(CardPayload cardPayload) {
                                    intent.putExtra("action", "pushToken");
                                    intent.putExtra("responseObject", cardPayload);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(String code, String message) {
                                    // Payload failures go to the caller's add/remove listener,
                                    // like every failure in this chain.
                                    listener.onFailure(code, message);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        listener.onFailure(code, message);
                    }
                });
            }

            @Override
            public void onSuccess(KeyValuePair rootDetection) {


            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFailure(code, message);

            }
        });
    }

    @Override
    public void pushCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener mcpOtpListener, Boolean shouldAppLoginSuccessful, Boolean shouldOtpValidationPerformed) {
        List<String> cardOtpWithServiceProvider = new ArrayList<>();
        setAppLoginSuccessful(shouldAppLoginSuccessful);
        setOtpValidationPerformed(shouldOtpValidationPerformed);

        getCardsTokenList(publicCardId, cardOtpWithServiceProvider, authToken, new TokenStatusResponseListener() {
            @Override
            public void onSuccess(List<ChannelGroup> tokens) {
                getWalletCards(new ProviderCardsListListener() {
                    @Override
                    public void onSuccess(List<CardDao> cardDaos) {
                        ChannelEntry channelEntry = getTokenMappedWithServer(cardDaos, tokens);
                        PushProvisionActivity.listener = listener;
                        PushProvisionActivity.tapAndPayClient = tapAndPayClient;
                        Intent intent = new Intent(context, PushProvisionActivity.class);
                        if (channelEntry != null && channelEntry.getLabel().equals("3")) {
                            intent.putExtra("action", "resumePushToken");
                            intent.putExtra("responseObject", channelEntry);
                            context.startActivity(intent);
                        } else {
                            getCardProvisioningPayload(publicCardId, authToken, walletId, deviceId, "ALL", "GOOGLE", mcpOtpListener, new ResponseListener() {
                                @Override
                                public void onSuccess(CardPayload cardPayload) {
                                    intent.putExtra("action", "pushToken");
                                    intent.putExtra("responseObject", cardPayload);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(String code, String message) {
                                    listener.onFailure(code, message);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        listener.onFailure(code, message);
                    }
                });
            }

            @Override
            public void onSuccess(KeyValuePair rootDetection) {

            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    @Override
    public void deleteProvisioningCard(String publicCardId, String authToken, MCPAddOrRemoveCardListener listener, MCPOTPListener otpListener) {
        SessionManager.getInstance().clearItems();
        getCardsTokenList(publicCardId, new ArrayList<>(), authToken, new TokenStatusResponseListener() {
            @Override
            public void onSuccess(List<ChannelGroup> tokens) {
                getWalletCards(new ProviderCardsListListener() {
                    @Override
                    public void onSuccess(List<CardDao> cardDaos) {
                        ChannelEntry channelEntry = getTokenMappedWithServer(cardDaos, tokens);
                        if (channelEntry != null) {
                            Intent intent = new Intent(context, PushProvisionActivity.class);
                            intent.putExtra("action", "deleteToken");
                            intent.putExtra("responseObject", channelEntry);
                            PushProvisionActivity.listener = listener;
                            PushProvisionActivity.tapAndPayClient = tapAndPayClient;
                            context.startActivity(intent);
                        } else {
                            // Without a wallet token matching the server list, nothing is started
                            // and the caller gets the code "NRF".
                            listener.onFailure("NRF", "No recode found against provided token");
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        listener.onFailure(code, message);
                    }
                });
            }

            @Override
            public void onSuccess(KeyValuePair rootDetection) {

            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    @Override
    public void getStatus(String publicCardId, List<String> distinctCardProducts, String authToken, MCPProviderStatusListener listener) {
        if (RootDetector.getInstance().isDeviceRooted()) {
            listener.onFailure("RD", "Device is Rooted");
        } else {
            getCardsTokenList(publicCardId, distinctCardProducts, authToken, new TokenStatusResponseListener() {
                @Override
                public void onSuccess(List<ChannelGroup> tokens) {

                }

                @Override
                public void onSuccess(KeyValuePair rootDetection) {
                    // Only the value "Y" lets the flow go on; a null, empty or other value reports
                    // onNotAllowed with this provider.
                    if (!Methods.isNullOrEmpty(rootDetection.getValue()) && "Y".equals(rootDetection.getValue())) {
                        getWalletID(listener);
                    } else {
                        listener.onNotAllowed(MCPGooglePushProvisioningProvider.this);
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    listener.onFailure(code, message);
                }
            });
        }
    }

    @Override
    public void configure(MCPProviderStatusListener listener) {
        if (configurationCount <= configurationMaxTries) {
            configurationCount++;
            Intent intent = new Intent(context, PushProvisionActivity.class);
            intent.putExtra("action", "createWallet");
            // The provider listener is wrapped as an add/remove listener because that is the type
            // the activity field holds; failures reach providerStatusListener.onFailure.
            PushProvisionActivity.listener = registerCreateWalletCallback(listener);
            PushProvisionActivity.tapAndPayClient = tapAndPayClient;
            context.startActivity(intent);
        } else {
            listener.onNotSupported(this);
        }
    }

    @Override
    public void getWalletDataChangeCallback(WalletDataChangeListener walletDataChangeListener) {
        // Each call replaces the listener registered by the previous call.
        if (dataChangedListener != null) {
            tapAndPayClient.removeDataChangedListener(dataChangedListener);
        }
        dataChangedListener = registerDataChangeListener(walletDataChangeListener);
        // The new listener is stored in the field before it is registered, so the next call can
        // remove it.
        tapAndPayClient.registerDataChangedListener(dataChangedListener);
    }

    @Override
    public void getCardsTokenStatus(String onlinePaymentId, List<String> otherCards, String authToken, MCPTokenStatusListener listener) {
        this.cardReferenceNo = onlinePaymentId;
        this.cardReferenceNoList = otherCards;
        this.authToken = authToken;
        this.listener = listener;
        getCardTokenListStatus();
    }


    /**
     * Fetches the server tokens, then the wallet tokens, and passes the result of
     * compareTokenRefID on both to the saved listener; a failure at either step goes to its
     * onFailure.
     */
    private void getCardTokenListStatus() {
        getCardsTokenList(cardReferenceNo, cardReferenceNoList, authToken, new TokenStatusResponseListener() {
            @Override
            public void onSuccess(List<ChannelGroup> channelGroupList) {
                getWalletCards(new ProviderCardsListListener() {
                    @Override
                    public void onSuccess(List<CardDao> cardDaos) {
                        listener.onSuccess(compareTokenRefID(cardDaos, channelGroupList));
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        listener.onFailure(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(KeyValuePair rootDetection) {

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Stores the active wallet id and continues to getStableHardwareId, so onSupported is reached
     * only after both lookups succeed.
     */
    private void getWalletID(MCPProviderStatusListener listener) {
        tapAndPayClient.getActiveWalletId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                walletId = task.getResult();
                getStableHardwareId(listener);
            } else {
                ApiException e = (ApiException) task.getException();
                // Status codes 15002 and 15009 both report onNotConfigured here; any other code
                // goes to onFailure with the status code as a string.
                if (e.getStatusCode() == 15002 || e.getStatusCode() == 15009) {
                    listener.onNotConfigured(this);
                } else {
                    listener.onFailure(String.valueOf(e.getStatusCode()), e.getMessage());
                }
            }
        });
    }

    /**
     * Stores deviceId and reports onSupported. Unlike the wallet id lookup, 15009 here reports
     * onNotSupported, and only 15002 reports onNotConfigured.
     */
    private void getStableHardwareId(MCPProviderStatusListener listener) {
        tapAndPayClient.getStableHardwareId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                deviceId = task.getResult();
                listener.onSupported(this);
            } else {
                ApiException e = (ApiException) task.getException();
                if (e.getStatusCode() == 15002) {
                    listener.onNotConfigured(this);
                } else if (e.getStatusCode() == 15009) {
                    listener.onNotSupported(this);
                } else {
                    listener.onFailure(String.valueOf(e.getStatusCode()), e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the wallet's tokens and copies each TokenInfo into a CardDao in list order. An empty
     * wallet yields an empty list through onSuccess, and a failed task reports its status code and
     * message.
     */
    private void getWalletCards(ProviderCardsListListener providerCardsListListener) {

        List<CardDao> cardDaoList = new ArrayList<>();
        tapAndPayClient.listTokens().addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                for (TokenInfo tokenInfo : task.getResult()) {
                    CardDao cardDao = new CardDao();
                    // The numeric token state is stored as its decimal string, so 5 becomes "5".
                    cardDao.setCardStatus(String.valueOf(tokenInfo.getTokenState()));
                    cardDao.setIssuerName(tokenInfo.getIssuerName());
                    cardDao.setFpanLastFour(tokenInfo.getFpanLastFour());
                    cardDao.setdLast4Pan(tokenInfo.getDpanLastFour());
                    cardDao.setNetwork(tokenInfo.getNetwork());
                    cardDao.setTokenServiceProvider(tokenInfo.getTokenServiceProvider());
                    // The issuer token id becomes the card id of the CardDao.
                    cardDao.setCardId(tokenInfo.getIssuerTokenId());
                    cardDaoList.add(cardDao);
                }
                providerCardsListListener.onSuccess(cardDaoList);

            } else {
                ApiException e = (ApiException) task.getException();
                providerCardsListListener.onFailure(String.valueOf(e.getStatusCode()), e.getMessage());
            }
        });
    }

    /**
     * Adapts a provider status listener to the add/remove listener type that the activity takes;
     * failures are forwarded to providerStatusListener.onFailure.
     */
    private MCPAddOrRemoveCardListener registerCreateWalletCallback(MCPProviderStatusListener providerStatusListener) {
        return new MCPAddOrRemoveCardListener() {

            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onFailure(String code, String message) {
                providerStatusListener.onFailure(code, message);
            }
        };
    }

    /**
     * Builds the callback that getWalletDataChangeCallback registers with the client.
     */
    private TapAndPay.DataChangedListener registerDataChangeListener(WalletDataChangeListener walletDataChangeListener) {
        return new TapAndPay.DataChangedListener() {

            @Override
            public void onDataChanged() {
                // The caller is notified first. The cache is then cleared so the refresh fetches
                // server data again, and the refresh reuses the values of the last
                // getCardsTokenStatus call. Without such a call there is nothing to refresh.
                walletDataChangeListener.onSuccess();
                SessionManager.getInstance().clearItems();
                if (listener != null) {
                    getCardTokenListStatus();
                }
            }
        };
    }
}
