package com.fensatia.sdk.internal;

import com.fensatia.sdk.smartmessage.SmartMessageStatus;

public interface StateDescriber {
	void announce(NodeProvider provider, String cardId, String nodeId);

	/**
	 * These overloads also take an existing status besides the card and node lookup arguments.
	 */
	void announce(SmartMessageStatus smartMessageStatus, NodeProvider provider, String cardId, String nodeId);

	SmartMessageStatus describe(NodeProvider provider, String cardId, String nodeId);

	SmartMessageStatus describe(SmartMessageStatus status, NodeProvider provider, String cardId, String nodeId);
}
