package com.fensatia.sdk.internal;

/**
 * The enum map of setChildrenDrawingCacheEnabled.valueOf.valueOf_2: its values by number.
 */
final class setChildrenDrawingCacheEnabled$valueOf$valueOf_2$4
		implements com.google.protobuf.Internal.EnumLiteMap<setChildrenDrawingCacheEnabled.valueOf.valueOf_2> {
	public setChildrenDrawingCacheEnabled.valueOf.valueOf_2 findValueByNumber(int number) {
		return setChildrenDrawingCacheEnabled.valueOf.valueOf_2.forNumber(number);
	}
}
