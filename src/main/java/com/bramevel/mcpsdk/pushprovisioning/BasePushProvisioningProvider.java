/*
 * Builds the server requests for wallet push provisioning and interprets their replies. Card
 * provisioning runs as two chained PayloadAsyncTask calls: a card-detail fetch that drives the OTP
 * listener, then, only on success, a payload fetch whose JSON becomes a CardPayload. Token lists
 * are fetched once, stored in SessionManager and filtered per call. The compare methods match
 * wallet cards (CardDao) against the server's ChannelGroup list by token id or last four digits.
 * The two Boolean flags are shared state, read when the payload request is built, so they must be
 * set before the first step's reply arrives.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import com.fullstory.FS;
import com.bramevel.mcpsdk.MCPSDKManager;
import com.bramevel.mcpsdk.asynctask.PayloadAsyncTask;
import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.interfaces.AsyncTaskCallback;
import com.bramevel.mcpsdk.model.CardDao;
import com.bramevel.mcpsdk.model.PayloadResponse;
import com.bramevel.mcpsdk.model.ChannelGroup;
import com.bramevel.mcpsdk.model.CardPayload;
import com.bramevel.mcpsdk.model.ChannelEntry;
import com.bramevel.mcpsdk.model.KeyValuePair;
import com.bramevel.mcpsdk.model.ChannelGroupsResponse;
import com.bramevel.mcpsdk.otp.listener.MCPOTPListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.ResponseListener;
import com.bramevel.mcpsdk.pushprovisioning.listener.TokenStatusResponseListener;
import com.bramevel.mcpsdk.pushprovisioning.model.CardTokenStatus;
import com.bramevel.mcpsdk.request.BaseInfo;
import com.bramevel.mcpsdk.response.MCPSDKBaseResponse;
import com.bramevel.mcpsdk.utils.Methods;
import com.bramevel.mcpsdk.utils.TokenStatusMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasePushProvisioningProvider {

    /**
     * Request parameter names. Most carry the provisioningReqBean. prefix; a few plain keys
     * (cardReferenceNo, walletType) are sent alongside or instead of them.
     */
    private static final String PROVISIONING_CARD_REFERENCE_NO = "provisioningReqBean.cardReferenceNo";
    private static final String PROVISIONING_SDK_CARD_REFERENCE_NO = "provisioningReqBean.sdkListOfCardRefNos";
    private static final String CLIENT_KEY = "provisioningReqBean.clientKey";
    private static final String AUTH_TOKEN = "provisioningReqBean.authToken";
    private static final String CLIENT_WALLET_ID = "provisioningReqBean.clientWalletAccountID";
    private static final String CLIENT_DEVICE_ID = "provisioningReqBean.clientDeviceID";
    private static final String CLIENT_APP_ID = "provisioningReqBean.clientAppID";
    private static final String OTP_VALIDATION_PERFORMED = "provisioningReqBean.otpValidationPerformed";
    private static final String APP_LOGIN_SUCCESSFUL = "provisioningReqBean.appLoginSuccessful";
    private static final String CARD_REFERENCE_NO = "cardReferenceNo";
    private static final String WALLET_TYPE = "provisioningReqBean.walletType";
    private static final String WALLET_TYPE_DETAILS = "walletType";
    private static final String SDK_NOT_INITIALIZED_EXCEPTION = "Mcp sdk is not initialized";
    private static final String NOT_FOUND = "NA";
    private static final String CRYPTO_TYPE = "provisioningReqBean.cryptoType";
    private static final String CLIENT_APP_ID_VALUE = "MCPFacelift";
    private static final int Max_STRING_SIZE = 2;
    private static final String MISSING_WALLET_INFO_CODE = "MWI";
    private static final String MISSING_WALLET_INFO_DESCRIPTION = "Missing or invalid wallet infromation";
    protected static final String CARD_NOT_FOUND_CODE = "NRF";
    protected static final String CARD_NOT_FOUND_DESCRIPTION = "No recode found against provided token";


    /**
     * Null means the flag is left out of the payload request entirely; true or false is sent as
     * "Y" or "N".
     */
    protected Boolean isAppLoginSuccessful;
    protected Boolean isOtpValidationPerformed;

    // The auth token string has the form "authToken,jSessionId".
    private String getAuthToken(String authToken) {
        // Example: "abc,xyz" gives "abc", and "abc" with no comma gives "abc". A null token throws
        // NullPointerException here.
        return authToken.split(",")[0];
    }

    /**
     * Keeps the requested order: groups come out in the order of cardReferenceNoList, not of
     * channelGroupList. A reference number listed twice adds its group twice, and a number with no
     * matching group adds nothing.
     */
    private List<ChannelGroup> getFilteredList(List<String> cardReferenceNoList, List<ChannelGroup> channelGroupList) {
        List<ChannelGroup> filterList = new ArrayList<>();
        for (String cardRefNo : cardReferenceNoList) {
            for (ChannelGroup channelGroup : channelGroupList) {
                if (cardRefNo.equals(channelGroup.getGroupId())) {
                    filterList.add(channelGroup);
                }
            }
        }
        return filterList;
    }

    /**
     * Starts the two-step flow, with every result delivered through listener or mcpotpListener and
     * nothing returned. Missing wallet account id or device id fails at once without any request.
     */
    void getCardProvisioningPayload(final String cardReferenceNo, final String authToken, final String clientAccountWalletId,
                                              final String clientDeviceId, final String cryptoType, String walletType ,final MCPOTPListener mcpotpListener, final ResponseListener listener) {
        if (Methods.isNullOrEmpty(clientAccountWalletId) || Methods.isNullOrEmpty(clientDeviceId)) {
            listener.onFailure(MISSING_WALLET_INFO_CODE, MISSING_WALLET_INFO_DESCRIPTION);
        } else {
            // ConcurrentHashMap rejects null values, so a null client key, wallet type or card
            // reference throws NullPointerException here instead of being sent.
            ConcurrentHashMap <String,String> mapKeyValue = new ConcurrentHashMap<>();
            mapKeyValue.put(PROVISIONING_CARD_REFERENCE_NO, cardReferenceNo);
            mapKeyValue.put(CARD_REFERENCE_NO, cardReferenceNo);
            mapKeyValue.put(CLIENT_KEY,MCPSDKManager.getInstance().getClientKey());
            mapKeyValue.put(CLIENT_APP_ID,Methods.getAppId(MCPSDKManager.getInstance().getAppId()));
            mapKeyValue.put(AUTH_TOKEN,getAuthToken(authToken));
            mapKeyValue.put(WALLET_TYPE_DETAILS,walletType);
            // Handles the card-detail reply. Code "00" with a payload counts as passed OTP and
            // triggers the second request. "ADAUHE" and "NE" are reported as OTP generation
            // failures. Any other code is reported as an invalid OTP with a fixed message, not the
            // server's description.
            AsyncTaskCallback asyncTaskCallbackWithIsOTPRequired = new AsyncTaskCallback() {
                @Override
                public void onResponse(Object object) {
                    if (object != null) {
                        MCPSDKBaseResponse response = (PayloadResponse) object;
                        if ("00".equals(response.getResponseCode())) {
                            // A "00" reply without a payload is a failure for the caller, and the
                            // OTP listener is not told anything.
                            if (response.getResponsePayload() == null) {
                                listener.onFailure("CNF", "Card details not found");
                            } else {
                                FS.log_d("BPPP", "onSuccessOTP");
                                // The OTP listener is told of success before the payload request
                                // is even sent, so a later payload failure arrives only on
                                // listener.
                                mcpotpListener.onSuccessOTP(response.getResponseCode(), response.getResponseDescription());
                                // The second request has its own parameter set. It uses the fixed
                                // app id constant instead of the configured one, and the prefixed
                                // wallet type key. cryptoType must be non-null for the same
                                // ConcurrentHashMap reason.
                                ConcurrentHashMap <String,String> mapKeyValue1 = new ConcurrentHashMap<>();
                                mapKeyValue1.put(CLIENT_KEY,MCPSDKManager.getInstance().getClientKey());
                                mapKeyValue1.put(AUTH_TOKEN,getAuthToken(authToken));
                                mapKeyValue1.put(CRYPTO_TYPE,cryptoType);
                                mapKeyValue1.put(CLIENT_WALLET_ID,clientAccountWalletId);
                                mapKeyValue1.put(CLIENT_DEVICE_ID,clientDeviceId);
                                mapKeyValue1.put(CLIENT_APP_ID,CLIENT_APP_ID_VALUE);
                                mapKeyValue1.put(CARD_REFERENCE_NO,cardReferenceNo);
                                mapKeyValue1.put(PROVISIONING_CARD_REFERENCE_NO, cardReferenceNo);
                                mapKeyValue1.put(WALLET_TYPE,walletType);
                                // The flags are read at this moment, not when the flow started, so
                                // changes made while the first request is in flight still take
                                // effect.
                                if (isAppLoginSuccessful != null) {
                                    mapKeyValue1.put(APP_LOGIN_SUCCESSFUL, isAppLoginSuccessful ? "Y" : "N");
                                }
                                if (isOtpValidationPerformed != null) {
                                    mapKeyValue1.put(OTP_VALIDATION_PERFORMED, isOtpValidationPerformed ? "Y" : "N");
                                }
                                // Turns the payload reply into the final result. Code "00" with a
                                // JSON payload is parsed; a missing payload or null reply gives
                                // "PNF"; a parse error gives "SR"; any other code is passed
                                // through unchanged.
                                AsyncTaskCallback asyncTaskCallback = new AsyncTaskCallback() {
                                    @Override
                                    public void onResponse(Object object) {
                                        if (object != null) {
                                            MCPSDKBaseResponse response = (PayloadResponse) object;
                                            if ("00".equals(response.getResponseCode())) {
                                                try {
                                                    JSONObject jsonObject = (JSONObject) response.getResponsePayload();
                                                    if (jsonObject == null) {
                                                        listener.onFailure("PNF", "Error in payload response.");
                                                    } else {
                                                        listener.onSuccess(parseCardPayloadResponse(jsonObject));
                                                    }
                                                } catch (JSONException e) {
                                                    listener.onFailure("SR", "Error in the server response");
                                                }
                                            } else {
                                                listener.onFailure(response.getResponseCode(), response.getResponseDescription());
                                            }
                                        } else {
                                            listener.onFailure("PNF", "Error in payload response.");
                                        }
                                    }
                                };

                                // The payload request gets no OTP listener, unlike the first
                                // request, which receives mcpotpListener.
                                new PayloadAsyncTask<>(asyncTaskCallback, null).
                                        execute(new BaseInfo[]{Methods.getBaseRequestParams("fetchSDKWalletProvPayload.action", getJSessionId(authToken), mapKeyValue1)});

                            }
                        } else if("ADAUHE".equals(response.getResponseCode())){
                            FS.log_d("BPPP", "onOTPGenerationFailed");
                            mcpotpListener.onOTPGenerationFailed(response.getResponseCode(), response.getResponseDescription());
                        }
                        else if("NE".equals(response.getResponseCode()))
                        {
                            mcpotpListener.onOTPGenerationFailed(response.getResponseCode(),response.getResponseDescription());
                        }
                        else {
                            FS.log_d("BPPP", "invalidOTP");
                            mcpotpListener.invalidOTP("Provided details do not match with system records");
                        }
                    } else {
                        listener.onFailure("PNF", "Error in payload response.");
                    }
                }

            };
            // Sends the first request. The auth token is split here: its first part goes in the
            // parameter map and the session id goes to the base request.
            new PayloadAsyncTask<>(asyncTaskCallbackWithIsOTPRequired, mcpotpListener).
                    execute(new BaseInfo[]{Methods.getBaseRequestParams("fetchCardDetailForSdk.action", getJSessionId(authToken), mapKeyValue)});
        }
    }

    /**
     * Null means "not known", and the flag is then omitted from the payload request.
     */
    public Boolean getAppLoginSuccessful() {
        return isAppLoginSuccessful;
    }

    public void setAppLoginSuccessful(Boolean isAppLoginSuccessful) {
        this.isAppLoginSuccessful = isAppLoginSuccessful;
    }

    /**
     * Same null rule as the login flag: null omits OTP_VALIDATION_PERFORMED from the request.
     */
    public Boolean getOtpValidationPerformed() {
        return isOtpValidationPerformed;
    }

    public void setOtpValidationPerformed(Boolean isOtpValidationPerformed) {
        this.isOtpValidationPerformed = isOtpValidationPerformed;
    }

    // Returns the session id part of "authToken,jSessionId", or null when it is absent.
    private String getJSessionId(String authToken) {
        // Only an exact two-part token yields an id. Example: "abc,xyz" gives "xyz", while "abc"
        // or "a,b,c" give null. split drops trailing empty strings, so "abc," also gives null.
        String split[] = authToken.split(",");
        if (split.length == 2) {
            return split[1];
        }
        return null;
    }

    /**
     * Every field is required: getString throws JSONException for any missing key, and the caller
     * maps that to the "SR" failure.
     */
    private CardPayload parseCardPayloadResponse(JSONObject jsonObject) throws JSONException {
        CardPayload cardPayload = new CardPayload();
        cardPayload.setAddressStreet1(jsonObject.getString("addressStreet1"));
        cardPayload.setAddressStreet2(jsonObject.getString("addressStreet2"));
        cardPayload.setBillCountryCode(jsonObject.getString("billCountryCode"));
        cardPayload.setCardholderName(jsonObject.getString("cardholderName"));
        cardPayload.setCardSuffix(jsonObject.getString("cardSuffix"));
        cardPayload.setCardType(jsonObject.getString("cardType"));
        cardPayload.setCity(jsonObject.getString("city"));
        cardPayload.setNetworkActivationData(jsonObject.getString("networkActivationData"));
        cardPayload.setNetworkId(jsonObject.getString("networkId"));
        cardPayload.setNetworkPayLoadData(jsonObject.getString("networkPayLoadData"));
        cardPayload.setPaymentCryptoData(jsonObject.getString("paymentCryptoData"));
        cardPayload.setStateCode(jsonObject.getString("stateCode"));
        cardPayload.setZipCode(jsonObject.getString("zipCode"));
        return cardPayload;
    }

    /**
     * Reads the optional configParamMap flags and the required card list. The first flag is stored
     * as the pair's key and the second as its value. The setters on the response run only after
     * every card and token has been read. After any JSONException, which is logged and swallowed,
     * the returned object has had neither setter called.
     */
    private ChannelGroupsResponse parseTokenResponse(JSONObject jsonObject) {
        ChannelGroupsResponse channelGroupsResponse = new ChannelGroupsResponse();
        KeyValuePair keyValuePair = new KeyValuePair();
        List<ChannelGroup> channelGroupList = new ArrayList<>();
        try {
            if(jsonObject.has("configParamMap")){
                JSONObject keyValueObj = jsonObject.getJSONObject("configParamMap");
                if(keyValueObj.has("enblSamsungProvflow")){
                    keyValuePair.setKey(keyValueObj.getString("enblSamsungProvflow"));
                }
                if(keyValueObj.has("enblGoogleProvflow")){
                    keyValuePair.setValue(keyValueObj.getString("enblGoogleProvflow"));
                }
            }
            JSONArray cardInfoArray = jsonObject.getJSONArray("cardInfoBeanList");
            for (int i = 0; i < cardInfoArray.length(); i++) {
                List<ChannelEntry> channelEntries = new ArrayList<>();
                JSONObject cardInfoObject = cardInfoArray.getJSONObject(i);
                // Server fields land in ChannelGroup as follows: display name becomes group name,
                // card reference number becomes group id, and last four of the card number becomes
                // group type. The compare methods rely on this mapping.
                ChannelGroup channelGroup = new ChannelGroup();
                channelGroup.setGroupName(cardInfoObject.getString("cardDisplayName"));
                channelGroup.setGroupId(cardInfoObject.getString("cardReferenceNo"));
                channelGroup.setGroupType(cardInfoObject.getString("lastFourOfCardNo"));
                JSONArray cardTokenArray = cardInfoObject.getJSONArray("cardTokensList");
                for (int j = 0; j < cardTokenArray.length(); j++) {
                    JSONObject cardTokenObject = cardTokenArray.getJSONObject(j);
                    // On each entry the token reference id becomes the value and the token status
                    // becomes the label; the compare methods match and update these two.
                    ChannelEntry entry = new ChannelEntry();
                    entry.ignoreCode(cardTokenObject.getString("boundDeviceIdx"));
                    entry.setValue(cardTokenObject.getString("tokenRefId"));
                    entry.setCode(cardTokenObject.getString("switchType"));
                    entry.ignoreValue(cardTokenObject.getString("tokenNo"));
                    entry.setLabel(cardTokenObject.getString("tokenStatus"));
                    channelEntries.add(entry);
                }
                channelGroup.setEntries(channelEntries);
                channelGroupList.add(channelGroup);
            }
            channelGroupsResponse.setKeyValuePair(keyValuePair);
            channelGroupsResponse.setChannelGroups(channelGroupList);
        } catch (JSONException jsonexception) {
            Methods.logMessage("Error", jsonexception);
        }

        return channelGroupsResponse;
    }

    /**
     * Requests tokens for the main card plus the pending ones, main card first. When
     * SessionManager already holds a non-empty group list, both callbacks fire at once from the
     * cache and no request is made. A cached list therefore serves any later set of reference
     * numbers until it is replaced.
     */
    protected void getCardsTokenList(String cardReferenceNo, List<String> pendingCardReferenceNoList, final String authToken, TokenStatusResponseListener tListener) {
        List<String> finalList = new ArrayList<>();
        finalList.add(cardReferenceNo);
        finalList.addAll(pendingCardReferenceNoList);
        if (SessionManager.getInstance().getChannelGroups() != null && !SessionManager.getInstance().getChannelGroups().isEmpty()) {
            tListener.onSuccess(SessionManager.getInstance().getKeyValuePair());
            tListener.onSuccess(getFilteredList(finalList, SessionManager.getInstance().getChannelGroups()));
            return;
        }
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap <String,String> mapKeyValue = new ConcurrentHashMap<>();
        mapKeyValue.put(CLIENT_KEY,MCPSDKManager.getInstance().getClientKey());
        mapKeyValue.put(AUTH_TOKEN,getAuthToken(authToken));
        // The main card's reference number is sent on its own and also as the first item of the
        // joined list.
        mapKeyValue.put(PROVISIONING_CARD_REFERENCE_NO,finalList.get(0));
        // Every number is followed by a comma. Example: main "R1" with pending ["P1","P2"] gives
        // "R1,P1,P2,".
        for (String cardRefNo : finalList) {
            builder.append(cardRefNo).append(",");
        }
        mapKeyValue.put(PROVISIONING_SDK_CARD_REFERENCE_NO,builder.toString());
        final List<String> finalList1 = finalList;
        AsyncTaskCallback asyncTaskCallback = new AsyncTaskCallback() {
            @Override
            public void onResponse(Object object) {
                if (object != null) {
                    MCPSDKBaseResponse response = (PayloadResponse) object;
                    if ("00".equals(response.getResponseCode())) {
                        JSONObject jsonObject = (JSONObject) response.getResponsePayload();
                        // The whole unfiltered list is cached, and only the callback gets the
                        // filtered view, so later calls can filter the same cache for other cards.
                        ChannelGroupsResponse channelGroupsResponse = parseTokenResponse(jsonObject);
                        List<ChannelGroup> channelGroupList = channelGroupsResponse.getChannelGroups();
                        if(channelGroupsResponse.getKeyValuePair()!=null){
                            SessionManager.getInstance().setKeyValuePair(channelGroupsResponse.getKeyValuePair());
                            tListener.onSuccess(channelGroupsResponse.getKeyValuePair());
                        }
                        if (channelGroupList != null) {
                            SessionManager.getInstance().setChannelGroups(channelGroupList);
                            tListener.onSuccess(getFilteredList(finalList1, channelGroupList));
                        } else {
                            tListener.onFailure("NRF", "No token found against provided card reference no.");
                        }
                    } else if (response.getResponseCode() == null && response.getResponseDescription() == null) {
                        tListener.onFailure("TNF", "Unable to fetch card token");
                    } else {
                        tListener.onFailure(response.getResponseCode(), response.getResponseDescription());
                    }
                } else {
                    tListener.onFailure("TNF", "Unable to fetch card token");
                }
            }
        };
        new PayloadAsyncTask<>(asyncTaskCallback, null).
                execute(new BaseInfo[]{Methods.getBaseRequestParams("fetchActiveCardTokensForSdk.action", getJSessionId(authToken), mapKeyValue)});
    }

    /**
     * Only the first status whose reference number equals the group id is updated; the loop stops
     * there.
     */
    private void setTokenStatus(List<CardTokenStatus> cardTokenStatuses, ChannelGroup channelGroup, CardDao cardDao){
        for(CardTokenStatus cardTokenStatus : cardTokenStatuses){
            if(cardTokenStatus.getCardReferenceNo().equals(channelGroup.getGroupId())){
                cardTokenStatus.setTokenStatus(cardDao.getCardStatus());
                break;
            }
        }
    }

    /**
     * Gives one status per server group, starting from the mapped "NA" status. A group whose token
     * id is null or the text "null" is matched by the last four card digits; otherwise it is
     * matched by wallet card id. Every matching pair is applied with no early exit, so a later
     * wallet card overwrites an earlier match. Empty wallet input returns the "NA" statuses
     * unchanged.
     */
    protected List<CardTokenStatus> compareTokenRefID(List<CardDao> cardDaos, List<ChannelGroup> channelGroups) {
        List<CardTokenStatus> cardTokenStatuses = new ArrayList<>();
        for (ChannelGroup channelGroup : channelGroups) {
            CardTokenStatus cardTokenStatus = new CardTokenStatus();
            cardTokenStatus.setCardReferenceNo(channelGroup.getGroupId());
            cardTokenStatus.setCardHolderName(channelGroup.getGroupName());
            cardTokenStatus.setCardMaskedNo(channelGroup.getGroupType());
            cardTokenStatus.setTokenStatus(TokenStatusMapper.mapTokenStatus(NOT_FOUND));
            cardTokenStatuses.add(cardTokenStatus);
        }
        for (CardDao cardDao : cardDaos) {
            for (ChannelGroup channelGroup : channelGroups) {
                for (ChannelEntry channelEntry : channelGroup.getEntries()) {
                    if(channelEntry.getValue() == null || channelEntry.getValue().equals("null")) {
                        // Group type holds the masked card number and must have at least four
                        // characters, or substring throws. Example: "XXXX1234" gives "1234".
                        String cardFpanLast4Digit = channelGroup.getGroupType().substring(channelGroup.getGroupType().length() - 4);
                        if (cardDao.getFpanLastFour().equals(cardFpanLast4Digit)) {
                            setTokenStatus(cardTokenStatuses,channelGroup,cardDao);
                        }
                    }
                    else{
                        if (cardDao.getCardId().equals(channelEntry.getValue())) {
                            setTokenStatus(cardTokenStatuses,channelGroup,cardDao);
                        }
                    }
                }
            }
        }
        return cardTokenStatuses;
    }

    /**
     * Matches only by the last four digits, ignoring token ids. Each wallet card updates the first
     * group with equal digits and then stops, so two cards sharing those digits leave any second
     * group at the "NA" status.
     */
    protected List<CardTokenStatus> compareWalletFPanWithServer(List<CardDao> cardDaos, List<ChannelGroup> channelGroups) {
        List<CardTokenStatus> cardTokenStatuses = new ArrayList<>();
        for (ChannelGroup channelGroup : channelGroups) {
            CardTokenStatus cardTokenStatus = new CardTokenStatus();
            cardTokenStatus.setCardReferenceNo(channelGroup.getGroupId());
            cardTokenStatus.setCardHolderName(channelGroup.getGroupName());
            cardTokenStatus.setCardMaskedNo(channelGroup.getGroupType());
            cardTokenStatus.setTokenStatus(TokenStatusMapper.mapTokenStatus(NOT_FOUND));
            cardTokenStatuses.add(cardTokenStatus);
        }
        for (CardDao cardDao : cardDaos) {
            for (ChannelGroup channelGroup : channelGroups) {
                // Same four-character precondition on group type as in compareTokenRefID.
                String cardFpanLast4Digit = channelGroup.getGroupType().substring(channelGroup.getGroupType().length() - 4);
                if (cardDao.getFpanLastFour().equals(cardFpanLast4Digit)) {
                    setTokenStatus(cardTokenStatuses,channelGroup,cardDao);
                    break;
                }
            }
        }
        return cardTokenStatuses;
    }


    /**
     * Returns the first entry matched by the same token-id or last-four rule, or null when none
     * matches. The entry is changed in place: its label becomes the wallet card status. For a
     * last-four match its value becomes the wallet card id, so any list holding that entry, such
     * as the SessionManager cache, sees the change.
     */
    protected ChannelEntry getTokenMappedWithServer(List<CardDao> cardDaos, List<ChannelGroup> channelGroups) {
        for (CardDao cardDao : cardDaos) {
            for (ChannelGroup channelGroup : channelGroups) {
                for (ChannelEntry channelEntry : channelGroup.getEntries()) {
                    if(channelEntry.getValue() == null || channelEntry.getValue().equals("null")) {
                        String cardFpanLast4Digit = channelGroup.getGroupType().substring(channelGroup.getGroupType().length() - 4);
                        if (cardDao.getFpanLastFour().equals(cardFpanLast4Digit)) {
                            channelEntry.setLabel(cardDao.getCardStatus());
                            channelEntry.setValue(cardDao.getCardId());
                            return channelEntry;
                        }
                    }
                    else{
                        if (cardDao.getCardId().equals(channelEntry.getValue())) {
                            channelEntry.setLabel(cardDao.getCardStatus());
                            return channelEntry;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Throws IllegalArgumentException when the SDK manager reports it is not initialized; it has
     * no other effect.
     */
    protected void verifySDKInitialization() {
        if (!MCPSDKManager.getInstance().getSDKInitializationStatus()) {
            throw new IllegalArgumentException(SDK_NOT_INITIALIZED_EXCEPTION);
        }
    }
}
