package com.fensatia.sdk.internal;

/**
 * A status: its code (0 is success) and its text. Two statuses with the same code and text are
 * equal, as the context providers compare a status with a freshly built one.
 */
public final class getPushConfigService {
    public int getAuthId;
    public java.lang.String valueOf;

    @Override
    public boolean equals(java.lang.Object other) {
        if (!(other instanceof getPushConfigService)) {
            return false;
        }
        final getPushConfigService status = (getPushConfigService) other;
        return getAuthId == status.getAuthId && java.util.Objects.equals(valueOf, status.valueOf);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(getAuthId, valueOf);
    }
}
