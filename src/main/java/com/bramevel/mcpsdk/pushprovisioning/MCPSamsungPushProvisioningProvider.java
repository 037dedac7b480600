/*
 * Connects the SDK's push-provisioning calls to the Samsung Pay partner SDK. init must run first:
 * it builds the PartnerInfo, SamsungPay client and CardManager that the later calls use. getStatus
 * checks for root, asks the server about eligibility through the inherited getCardsTokenList, then
 * asks Samsung Pay for its status. On READY it fetches wallet info, storing the wallet and device
 * IDs that pushCard later sends with its payload request. Samsung failure reasons become messages
 * through a static map that is filled once, when the class loads.
 */
package com.bramevel.mcpsdk.pushprovisioning;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.bramevel.mcpsdk.cache.SessionManager;
import com.bramevel.mcpsdk.model.CardDao;
import com.bramevel.mcpsdk.model.ChannelGroup;
import com.bramevel.mcpsdk.model.CardPayload;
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
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The type {@code MCPSamsungPushProvisioningProvider} class.
 * SamsungPay Implementation for {@link MCPPushProvisioningProvider}
 * Maps SamsungPay error codes to error messages
 * to have a uniform error code mapping between all SDK implementations
 */
public class MCPSamsungPushProvisioningProvider extends BasePushProvisioningProvider implements
		MCPPushProvisioningProvider,
		MCPPushProvisioningOperation {

	private static final String MISSING_SERVICE_ID_EXCEPTION = "Samsung serviceId is required";
	private static final String BRAND_SAMSUNG = "samsung";
	/**
	 * Bundle key that every Samsung failure callback here reads to get the integer reason that is
	 * passed to getErrorCode.
	 */
	private static final String KEY_ERROR_REASON = "errorReason";
	/**
	 * Context, service id and issuer name are set by init and reused by getWalletInfo and
	 * getWalletCards.
	 */
	private transient Context context;
	private transient String samsungServiceId;
	private transient String issuerName;
	/**
	 * Reassigned by getWalletInfo to a PartnerInfo that also carries the issuer name; samsungPay
	 * and cardManager keep the instance built in init.
	 */
	private transient PartnerInfo partnerInfo;
	private transient SamsungPay samsungPay;
	private transient CardManager cardManager;
	/**
	 * walletId and deviceId are set only by a successful getWalletInfo and stay null until
	 * getStatus reaches that step; pushCard passes them on as they are.
	 */
	private transient String walletId;
	private transient String deviceId;
	/**
	 * Keys are the decimal strings of negative Samsung codes, matching what String.valueOf
	 * produces in the callbacks.
	 */
	private static Map<String, String> errorMap;
	static {
		// Runs once at class load, so getErrorCode can look up messages before any instance is
		// initialised.
		MCPSamsungPushProvisioningProvider.setErrorCodes();
	}

	/**
	 * Creates the SamsungPay client and card manager for the configured service id.
	 */
	@Override
	public MCPPushProvisioningProvider init(Context context, PushProvisioningConfig pushProvisioningConfig) {
		verifySDKInitialization();
		// Cached session items are cleared on every init, and again after each successful card
		// add.
		SessionManager.getInstance().clearItems();
		this.context = context;
		this.samsungServiceId = pushProvisioningConfig.getServiceId();
		this.issuerName = pushProvisioningConfig.getIssuerName();
		// This check runs after the fields are assigned, so a missing id throws
		// IllegalArgumentException but leaves context and issuerName updated.
		if (Methods.isNullOrEmpty(this.samsungServiceId)) {
			throw new IllegalArgumentException(MISSING_SERVICE_ID_EXCEPTION);
		}
		Bundle bundle = new Bundle();
		bundle.putString(SamsungPay.PARTNER_SERVICE_TYPE, SpaySdk.ServiceType.APP2APP.toString());
		this.partnerInfo = new PartnerInfo(this.samsungServiceId, bundle);
		// Both clients share this PartnerInfo; every later call that uses them depends on init
		// having run.
		this.samsungPay = new SamsungPay(context, partnerInfo);
		this.cardManager = new CardManager(context, partnerInfo);
		return this;
	}

	@Override
	public void getStatus(
			String appId,
			List<String> additionalWalletParams,
			String issuerId,
			MCPProviderStatusListener providerStatusListener) {
		// The root check comes first, so a rooted device gets the "RD" failure and no server
		// request is made.
		if (RootDetector.getInstance().isDeviceRooted()) {
			providerStatusListener.onFailure("RD","Device is Rooted");
		} else {
			// Only the eligibility-flag callback drives the status result; the token-list callback
			// does nothing here.
			getCardsTokenList(appId, additionalWalletParams, issuerId,
					new TokenStatusResponseListener() {
						@Override
						public void onFailure(String exceptionCode, String exceptionMessage) {
							providerStatusListener.onFailure(exceptionCode, exceptionMessage);
						}

						@Override
						public void onSuccess(List<ChannelGroup> tokenList) {

						}

						@Override
						public void onSuccess(KeyValuePair provisioningEligibleFlag) {
							// All three must hold: the key is exactly "Y" and Build.BRAND equals
							// "samsung" case-sensitively; for example, a key of "N" or a brand of
							// "Samsung" leads to onNotAllowed.
							if (!Methods.isNullOrEmpty(provisioningEligibleFlag.getKey())
									&& "Y".equals(provisioningEligibleFlag.getKey())
									&& BRAND_SAMSUNG.equals(Build.BRAND)) {
								samsungPay.getSamsungPayStatus(new StatusListener() {
									@Override
									public void onFail(int errorCode, Bundle bundle) {
										// The raw errorCode becomes the listener's code and the
										// mapped reason its message; for example, reason -21 gives
										// "There is no available network", and a missing reason
										// reads as 0, which gives the general message.
										int errorReason = bundle.getInt(KEY_ERROR_REASON);
										providerStatusListener.onFailure(String.valueOf(errorCode),
												getErrorCode(String.valueOf(errorReason)));
									}

									@Override
									public void onSuccess(int status, Bundle bundle) {
										// Only these four statuses are mapped; any other value
										// throws IllegalStateException from inside the callback.
										switch (status) {
											case SamsungPay.SPAY_NOT_SUPPORTED:
												providerStatusListener.onNotSupported(MCPSamsungPushProvisioningProvider.this);
												break;
											case SamsungPay.SPAY_NOT_READY:
												providerStatusListener.onNotConfigured(MCPSamsungPushProvisioningProvider.this);
												break;
											case SamsungPay.SPAY_READY:
												// READY is the only status that continues;
												// onSupported is reported from getWalletInfo once
												// the IDs are stored.
												getWalletInfo(providerStatusListener);
												break;
											case SamsungPay.SPAY_NOT_ALLOWED_TEMPORALLY:
												providerStatusListener.onNotAllowed(MCPSamsungPushProvisioningProvider.this);
												break;
											default:
												throw new IllegalStateException("Unexpected value: " + status);
										}
									}
								});
							} else {
								providerStatusListener.onNotAllowed(MCPSamsungPushProvisioningProvider.this);
							}
						}
					});
		}
	}

	/**
	 * Builds a second SamsungPay client whose PartnerInfo adds the issuer name, then requests the
	 * wallet user id and device id.
	 */
	private void getWalletInfo(MCPProviderStatusListener providerStatusListener) {
		Bundle bundle = new Bundle();
		bundle.putString(SamsungPay.EXTRA_ISSUER_NAME, issuerName);
		bundle.putString(SamsungPay.PARTNER_SERVICE_TYPE, SpaySdk.ServiceType.APP2APP.toString());
		partnerInfo = new PartnerInfo(samsungServiceId, bundle);
		SamsungPay walletInfoClient = new SamsungPay(context, partnerInfo);
		ArrayList<String> values = new ArrayList<>();
		values.add(SamsungPay.WALLET_USER_ID);
		values.add(SamsungPay.DEVICE_ID);
		walletInfoClient.getWalletInfo(values, new StatusListener() {
			@Override
			public void onFail(int errorCode, Bundle bundle) {
				int errorReason = bundle.getInt(KEY_ERROR_REASON);
				providerStatusListener.onFailure(String.valueOf(errorCode),
						getErrorCode(String.valueOf(errorReason)));
			}

			@Override
			public void onSuccess(int status, Bundle bundle) {
				// If the bundle is null, neither field changes and no listener method is called.
				if ( Objects.nonNull(bundle)) {
					deviceId = bundle.getString(SamsungPay.DEVICE_ID);
					walletId = bundle.getString(SamsungPay.WALLET_USER_ID);
					// onSupported fires only after both IDs are stored, so a pushCard that follows
					// can send them.
					providerStatusListener.onSupported(MCPSamsungPushProvisioningProvider.this);
				}
			}
		});
	}

	@Override
	public void getCardsTokenStatus(
			String appId,
			List<String> additionalWalletParams,
			String issuerId,
			MCPTokenStatusListener tokenStatusListener) {
		// Fetches the server token list first, then the wallet cards; the inherited
		// compareWalletFPanWithServer combines the two into the result.
		getCardsTokenList(appId, additionalWalletParams, issuerId,
				new TokenStatusResponseListener() {
					@Override
					public void onSuccess(List<ChannelGroup> tokenList) {
						getWalletCards(new ProviderCardsListListener() {
							@Override
							public void onSuccess(List<CardDao> walletCards) {
								tokenStatusListener.onSuccess(compareWalletFPanWithServer(walletCards, tokenList));
							}

							@Override
							public void onFailure(String errorCode, String errorDescription) {
								tokenStatusListener.onFailure(errorCode, errorDescription);
							}
						});
					}

					@Override
					public void onFailure(String exceptionCode, String exceptionMessage) {
						tokenStatusListener.onFailure(exceptionCode, exceptionMessage);
					}

					// The eligibility flag plays no part in the token status.
					@Override
					public void onSuccess(KeyValuePair provisioningEligibleFlag) {

					}
				});
	}

	@Override
	public void pushCard(
			String appId,
			String issuerId,
			MCPAddOrRemoveCardListener statusListener,
			MCPOTPListener otpListener) {
		// The fixed "ALL" and "SAMSUNG" arguments go to the inherited payload request; on success
		// the returned payload is added to the wallet.
		getCardProvisioningPayload(appId, issuerId, walletId, deviceId,
				"ALL", "SAMSUNG",
				otpListener, new ResponseListener() {
					@Override
					public void onSuccess(CardPayload payloadResponse) {
						addCardToWallet(payloadResponse, statusListener);
					}

					@Override
					public void onFailure(String exceptionCode, String exceptionMessage) {
						statusListener.onFailure(exceptionCode, exceptionMessage);
					}
				});
	}

	@Override
	public void pushCard(String appId, String issuerId,
						 MCPAddOrRemoveCardListener addOrRemoveCardListener,
						 MCPOTPListener otpListener,
						 Boolean isAppLoginSuccessful,
						 Boolean isOtpValidationPerformed) {
		// Both flags are stored on the base class before delegating, so they are in place when the
		// payload request starts.
		setAppLoginSuccessful(isAppLoginSuccessful);
		setOtpValidationPerformed(isOtpValidationPerformed);
		this.pushCard(appId, issuerId, addOrRemoveCardListener, otpListener);
	}

	private void addCardToWallet(CardPayload payloadResponse, MCPAddOrRemoveCardListener statusListener) {
		// The server's one-letter card type and brand name are turned into the strings that
		// Samsung's AddCardInfo takes.
		String cardType = getCardType(payloadResponse.getCardType());
		String cardBrand = getNetwork(payloadResponse.getCardBrand());

		Bundle cardInfo = new Bundle();
		// The server payload is passed unchanged under the "provisionPayload" key.
		cardInfo.putString("provisionPayload", payloadResponse.getProvisionPayload());

		// getCardType yields CREDIT or DEBIT for any non-null input.
		if (!Methods.isNullOrEmpty(cardType)) {
			AddCardInfo addCardInfo = new AddCardInfo(cardType, cardBrand, cardInfo);
			cardManager.addCard(addCardInfo, new AddCardListener() {
				@Override
				public void onSuccess(int status, Card card) {
					// A success that returns a card clears the session cache and reports the
					// card's status; a null card maps the status integer through errorMap instead.
					if (card != null) {
						SessionManager.getInstance().clearItems();
						statusListener.onSuccess(card.getCardStatus());
					} else {
						statusListener.onFailure(String.valueOf(status), getErrorCode(String.valueOf(status)));
					}
				}

				@Override
				public void onProgress(int i, int i1, Bundle bundle) {

				}

				@Override
				public void onFail(int errorCode, Bundle bundle) {
					int errorReason = bundle.getInt(KEY_ERROR_REASON);
					statusListener.onFailure(String.valueOf(errorCode),
							getErrorCode(String.valueOf(errorReason)));
				}
			});
		} else {
			// Code -1 maps to "SPAY internal error".
			statusListener
					.onFailure("-1", getErrorCode("-1"));
		}
	}

	@Override
	public void deleteProvisioningCard(String appId,
									   String issuerId,
									   MCPAddOrRemoveCardListener removeCardListener,
									   MCPOTPListener otpListener) {
		// Not supported by this provider
	}

	@Override
	public void getWalletDataChangeCallback(WalletDataChangeListener listener) {
		// Not supported by this provider
	}

	@Override
	public void configure(MCPProviderStatusListener mcpProviderStatusListener) {
		// Uses the client built in init, so init must have run.
		samsungPay.activateSamsungPay();
	}

	private String getCardType(String cardType) {
		String cardTypeResponse;
		// Switching on a null string throws NullPointerException; "C" gives CREDIT, and every
		// other code, listed or not, gives DEBIT, e.g. "W" gives DEBIT.
		switch (cardType) {
			case "C":
				cardTypeResponse = "CREDIT";
				break;
			case "W":
			case "F":
			case "U":
			case "P":
			case "E":
			default:
				cardTypeResponse = "DEBIT";
				break;
		}
		return cardTypeResponse;
	}

	private String getNetwork(String cardBrand) {
		String network;
		// VISA gives VI, MASTERCARD gives MC, and any other value, including null, gives MC.
		if ("VISA".equals(cardBrand)) {
			network = "VI";
		} else if ("MASTERCARD".equals(cardBrand)) {
			network = "MC";
		} else {
			//non VISA or MC card networks not supported
			network = "MC";
		}
		return network;
	}

	private String getErrorCode(String errorCode) {
		String errorValue;
		// A missing or empty entry falls back to the general message; for example, "-5" gives
		// "Provisioning is already done" and "42" gives "General Provisioning error".
		if (!Methods.isNullOrEmpty(errorMap.get(errorCode))) {
			errorValue = errorMap.get(errorCode);
		} else {
			errorValue = "General Provisioning error";
		}
		return errorValue;
	}

	private static void setErrorCodes() {
		errorMap = new ConcurrentHashMap<>();
		errorMap.put("-1", "SPAY internal error");
		errorMap.put("-2", "Invalid input error");
		errorMap.put("-3", "Device not supported error");
		errorMap.put("-4", "No error found");
		errorMap.put("-5", "Provisioning is already done");
		errorMap.put("-6", "Provisioning in not allowed");
		errorMap.put("-7", "Provisioning in cancelled by user");
		errorMap.put("-12", "Invalid or missing parameters");
		errorMap.put("-21", "There is no available network");
		errorMap.put("-22", "There is no response from server");
		errorMap.put("-99", "Invalid partner information");
		errorMap.put("-104", "System initiation failed");
		errorMap.put("-300", "Provisioning in not allowed in this region");
	}

	/**
	 * Fetches the issuer's cards from the SamsungPay wallet.
	 */
	private void getWalletCards(ProviderCardsListListener listener) {
		// A fresh list is built on each call and filled inside the callback.
		List<CardDao> cards = new ArrayList<>();
		Bundle bundle = new Bundle();
		// The issuer name is passed as a filter, so only that issuer's cards are requested.
		bundle.putString(SamsungPay.EXTRA_ISSUER_NAME, issuerName);
		cardManager.getAllCards(bundle, new GetCardListener() {
			@Override
			public void onSuccess(List<Card> cardList) {
				if (!cardList.isEmpty()) {
					for (Card card : cardList) {
						// Cards without an info bundle are skipped; the DPAN and FPAN last-four
						// values come from that bundle's "last4Dpan" and "last4Fpan" keys.
						if (card.getCardInfo() != null) {
							CardDao cardDao = new CardDao();
							cardDao.setCardId(card.getCardId());
							cardDao.setCardInfo(card.getCardInfo());
							cardDao.setdLast4Pan(card.getCardInfo().getString("last4Dpan"));
							cardDao.setFpanLastFour(card.getCardInfo().getString("last4Fpan"));
							cardDao.setCardStatus(card.getCardStatus());
							cardDao.setCardBrand(card.getCardBrand());
							cards.add(cardDao);
						}
					}
				}
				// An empty wallet is still reported through onSuccess, with an empty list.
				listener.onSuccess(cards);
			}

			@Override
			public void onFail(int errorCode, Bundle bundle) {
				int errorReason = bundle.getInt(KEY_ERROR_REASON);
				listener.onFailure(String.valueOf(errorCode),
						getErrorCode(String.valueOf(errorReason)));
			}
		});
	}
}
