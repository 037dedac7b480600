/*
 * Builds response objects for an attestation exchange and reconciles a local token store with a
 * token set received from elsewhere. SecurityInfoCallback reads the device info, checker, config,
 * push configuration, authenticator and stored tokens at call time. It fills a fresh getConfig,
 * getInfo or TrustToken and returns the result of a static converter. The nested ServiceListener
 * is passed to the superclass constructor and carries out its callbacks by calling into a
 * registerForContextMenu instance. Both classes read the same setId store, one to report its
 * contents and the other to compare against them.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

final class SecurityInfoCallback extends
		AttestationCallback implements
		getDescriptor {

	private final setForegroundTintMode checker;
	private final onDisconnected deviceInfo;
	private final com.fensatia.sdk.SecurityConfig config;
	private final setId tokens;
	private final com.fensatia.sdk.push.config.PushConfigService pushConfigService;
	private final authenticateWithMessage authenticator;

	SecurityInfoCallback(
			final ServiceListener agreementsCallback,
			final setForegroundTintMode checker,
			final com.fensatia.sdk.SecurityConfig config, final onDisconnected deviceInfo,
			final setId tokens,
			final com.fensatia.sdk.push.config.PushConfigService pushConfigService,
			final authenticateWithMessage authenticator) {
		super(
				agreementsCallback);
		this.checker = checker;
		this.deviceInfo = deviceInfo;
		this.config = config;
		this.tokens = tokens;
		this.pushConfigService = pushConfigService;
		this.authenticator = authenticator;

	}

	@Override
	
	public final java.lang.Object getChallenge() {
		getConfig getConfig = new getConfig();

		getConfig.getChallenge = deviceInfo.getButtons();
		getConfig.valueOf = deviceInfo.getId();
		// The checker's status for config becomes a label: for example, 1 gives root, 5 gives
		// native_library_not_present, and any other value such as 3 gives default.
		getConfig.AppMultifactor = rootStatusName(checker
				.valueOf(config));
		getConfig.getAuthId = deviceInfo.getTitle();
		getConfig.values = deviceInfo.getText();
		getConfig.getId = deviceInfo.getCategory();
		getConfig.getText = deviceInfo.AppMultifactor();
		getConfig.getTitle = deviceInfo.Auth();
		// This is the empty string when no check returns 1, otherwise the matching labels joined
		// by commas.
		getConfig.getServiceId = getCompromiseReasons();
		getConfig.getMultiFactorType = authenticator.values().toString();
		getConfig.fromString = getWidth.getChallenge(config);
		getConfig.getTimestamp = deviceInfo.values();
		getConfig.getCategory = deviceInfo.getAuthId();
		getConfig.getButtons = deviceInfo.getChallenge();
		getConfig.Auth = deviceInfo.valueOf();
		getConfig.getNameValues = registerForContextMenu.getChallenge()
				.getAuthId();
		return getExpiryTimestamp.getAuthId(getConfig);
	}

	private static java.lang.String rootStatusName(
			final int rootStatus) {
		switch (rootStatus) {
		case 1:
			return "root";
		case 5:
			return "native_library_not_present";
		default:
			return "default";
		}
	}

	@Override
	public final java.lang.Object values() {
		com.fensatia.sdk.push.config.PushConfig pushConfig = pushConfigService.getPushConfig();

		getInfo updateInfo = new getInfo();
		// All three fields come from the same PushConfig object returned by one getPushConfig
		// call.
		updateInfo.getChallenge = pushConfig.getSenderId();
		updateInfo.getAuthId = pushConfig.getToken();
		updateInfo.values = setBackgroundTintMode.getChallenge(
				pushConfig.getPushConfigType()).AppMultifactor();
		return markAsUnread.valueOf(updateInfo);
	}

	/**
	 * This override and the two below pass their argument unchanged to a static converter and
	 * return its result.
	 */
	@Override
	public final java.lang.Object AppMultifactor(
			final setNotifyListener info) {
		return getCallsToAction.AppMultifactor(
				info);
	}

	@Override
	public final java.lang.Object getChallenge(
			final getToken token) {
		return markAllAsRead
				.AppMultifactor(token);
	}

	@Override
	public final java.lang.Object valueOf() {


		TrustToken value = new TrustToken();
		Collection<getToken> trustedTokens;
		try {
			trustedTokens = tokens.values();
		} catch (setScaleX e) {
			// no stored tokens available: report an empty list
			trustedTokens = new ArrayList<getToken>();
		}
		// Passing a zero-length array lets toArray size the result, so an empty collection yields
		// an empty array rather than null.
		value.valueOf = trustedTokens
				.toArray(new getToken[0]);
		return CallToActionServiceCallback.valueOf(value);
	}

	@Override
	public final java.lang.Object getAuthId(
			final getTooltipText applicationStatus) {
		return getSmartMessageStatus
				.getAuthId(applicationStatus);
	}

	// Comma-separated list of the device checks that reported a positive result (status 1)
	private java.lang.String getCompromiseReasons() {
		final List<java.lang.String> reasons = new ArrayList<java.lang.String>();
		if (checker
				.getAuthId("root") == 1) {

			reasons.add("compromise");
		}
		if (checker
				.getAuthId("busybox") == 1) {

			reasons.add("vulnerable");
		}
		if (checker
				.getAuthId("blacklist_apps") == 1) {

			reasons.add("harmful_apps");
		}
		if (reasons.isEmpty()) {

			return "";
		}
		// Example: root and blacklist_apps at 1 and busybox at 0 give compromise,harmful_apps,
		// because the comma is skipped after the last entry.
		final int reasonsSize = reasons.size();
		final StringBuilder builder = new StringBuilder();
		for (int i = 0; i < reasonsSize; i++) {
			builder.append(reasons.get(i));
			if (i != reasonsSize - 1) {
				builder.append(",");
			}
		}
		return builder.toString();
	}

	static final class ServiceListener implements onSuccess {

		registerForContextMenu menu;
		private final setId tokens;

		ServiceListener(final registerForContextMenu service, final setId tokens) {

			this.menu = service;
			this.tokens = tokens;
		}

		@Override
		public final void AppMultifactor() {

			menu
					.values(setTime.getChallenge);
		}

		@Override
		public final void valueOf(
				final setNotifyListener info) {

			// A SecureDataFailed from processPushAuth, an onError, or an empty info.valueOf all
			// end in authenticateDeferred with the same info, so every path reaches it except a
			// successful processPushAuth.
			if (!info.valueOf.isEmpty()) {

				menu.valueOf(info.values)
						.getAuthId(new com.fensatia.sdk.callback.SecureDataCallback() {
							@Override
							public final void onSuccess(
									final com.fensatia.sdk.Service service,
									final com.fensatia.sdk.SecureData domain) {
								try {
									domain.processPushAuth(info.valueOf);
								} catch (final com.fensatia.sdk.SecureDataFailed e) {
									authenticateDeferred(info);
								}
							}

							@Override
							public final void onError(
									final com.fensatia.sdk.Service service,
									final com.fensatia.sdk.Error error) {
								authenticateDeferred(info);
							}
						});
			} else {

				authenticateDeferred(info);
			}
		}

		private void authenticateDeferred(
				final setNotifyListener notifyEnrollmentStatusInfo) {

			// The info is wrapped in a DeferrableAuthListener.valueOf, so the deferred path still
			// works on the original info.
			menu.getId().getChallenge(new DeferrableAuthListener.valueOf(
					notifyEnrollmentStatusInfo));
		}

		@Override
		public final void valueOf(
				final getToken unregisteredToken) {

			// The key is decodeByteArray.valueOf, a comma, then the token's valueOf; for example,
			// parts X and T give X,T.
			final java.lang.String timeoutKey = decodeByteArray
					.valueOf
					+ "," + unregisteredToken.valueOf;
			menu.AppMultifactor(timeoutKey,
					unregisteredToken);
		}

		@Override
		public final void getAuthId(
				final TrustToken value) {

			// Matched tokens are removed from this copy rather than from the store, so after the
			// loop the copy holds only stored tokens that are absent from value.
			final Collection<getToken> storedTokens = new ArrayList<getToken>(
					tokens.values());
			// Example: with stored {A, B} and incoming [A, C], C goes to menu.AppMultifactor, A
			// goes to menu.values only if its values field is non-null, and B is then passed to
			// menu.getChallenge. Matching relies on contains and remove, so token equality
			// decides. If a token appears twice in value but once in the store, the second copy is
			// treated as not stored.
			for (int i = 0; i < value.valueOf.length; i++) {

				if (!storedTokens.contains(value.valueOf[i])) {

					menu.AppMultifactor(value.valueOf[i]);
				} else {

					if (value.valueOf[i].values != null) {

						menu.values(value.valueOf[i]);
					}
					storedTokens.remove(value.valueOf[i]);
				}
			}
			for (final getToken token : storedTokens) {

				menu
						.getChallenge(token);
			}

			// These two calls run after all tokens are handled, even when value is empty and
			// nothing changed.
			menu
					.values(duration.values);
			menu.getText();
		}

		@Override
		public final boolean getAuthId(final Vector updatable) {

			// The result of markAsRead.getChallenge, called with this listener and the vector, is
			// returned unchanged.
			return markAsRead.getChallenge(
					this, updatable);
		}

		/**
		 * This getter and the two below return null in the nested class, whereas the outer class's
		 * getters with the same names build objects.
		 */
		@Override
		public final java.lang.Object values() {

			return null;
		}

		@Override
		public final java.lang.Object getChallenge() {

			return null;
		}

		@Override
		public final java.lang.Object valueOf() {

			return null;
		}
	}
}
