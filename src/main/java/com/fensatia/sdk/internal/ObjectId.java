package com.fensatia.sdk.internal;

public final class ObjectId extends setNavigationContentDescription {
    /**
     * Appends "." and the suffix to the inherited name; for example, "a.b" with suffix "c" gives
     * "a.b.c".
     */
    public final ObjectId getChallenge(java.lang.String suffix) {
        return new ObjectId(getAuthId + "." + suffix);
    }

    public ObjectId(java.lang.String name) {
        super(name);
    }

    ObjectId(byte[] bytes) {
        super(bytes);
    }
}
