package com.fensatia.sdk.internal;

/**
 * Ties getSafeBrowsingPrivacyPolicyUrl.valueOf to setChildrenDrawingCacheEnabled.valueOf.valueOf_2
 * and declares no members.
 */
final class setChildrenDrawingCacheEnabled$valueOf$valueOf_2$4
		implements getSafeBrowsingPrivacyPolicyUrl.valueOf<setChildrenDrawingCacheEnabled.valueOf.valueOf_2> {
}
