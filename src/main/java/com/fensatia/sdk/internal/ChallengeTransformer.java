package com.fensatia.sdk.internal;

import android.content.Context;

/**
 * The challenge transformer TransaktSDK builds from the app's context and the device's API level
 * and hands to the OTP generator and the core; no caller in the tree uses a member of it yet.
 */
public final class ChallengeTransformer {
    private final Context context;
    private final Log log;

    public ChallengeTransformer(Context context, Log log) {
        this.context = context;
        this.log = log;
    }
}
