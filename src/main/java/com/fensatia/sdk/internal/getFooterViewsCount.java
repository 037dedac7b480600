package com.fensatia.sdk.internal;

public final class getFooterViewsCount extends setNavigationContentDescription {
    /**
     * Appends "." and the suffix to the inherited name; for example, "a.b" with suffix "c" gives
     * "a.b.c".
     */
    public final getFooterViewsCount getChallenge(java.lang.String suffix) {
        return new getFooterViewsCount(getAuthId + "." + suffix);
    }

    public getFooterViewsCount(java.lang.String name) {
        super(name);
    }

    getFooterViewsCount(byte[] bytes) {
        super(bytes);
    }
}
