package com.fensatia.sdk.internal;

/**
 * Declares no members; it only binds valueOf to setLayoutMode.getChallenge.getAuthId.
 */
final class setLayoutMode$getChallenge$getAuthId$3 implements getSafeBrowsingPrivacyPolicyUrl.valueOf<setLayoutMode.getChallenge.getAuthId> {
}
