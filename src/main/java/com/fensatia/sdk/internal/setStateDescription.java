package com.fensatia.sdk.internal;

import com.fensatia.sdk.smartmessage.SmartMessageStatus;

public interface setStateDescription {
	void getChallenge(getAccessibilityNodeProvider provider, String cardId, String nodeId);

	/**
	 * These overloads also take an existing status besides the card and node lookup arguments.
	 */
	void values(SmartMessageStatus smartMessageStatus, getAccessibilityNodeProvider provider, String cardId, String nodeId);

	SmartMessageStatus AppMultifactor(getAccessibilityNodeProvider provider, String cardId, String nodeId);

	SmartMessageStatus getAuthId(SmartMessageStatus status, getAccessibilityNodeProvider provider, String cardId, String nodeId);
}
