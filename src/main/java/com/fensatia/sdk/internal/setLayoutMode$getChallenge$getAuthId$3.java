package com.fensatia.sdk.internal;

/**
 * The enum map of setLayoutMode.getChallenge.getAuthId: its values by number.
 */
final class setLayoutMode$getChallenge$getAuthId$3 implements com.google.protobuf.Internal.EnumLiteMap<setLayoutMode.getChallenge.getAuthId> {
	public setLayoutMode.getChallenge.getAuthId findValueByNumber(int number) {
		return setLayoutMode.getChallenge.getAuthId.forNumber(number);
	}
}
