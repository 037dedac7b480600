package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * One context item's provider: collects its item within the timeout and reports it once.
 */
public interface getMeasuredHeightAndState {
    void valueOf(long timeout, valueOf callback);

    /**
     * Hears the item's name, the values collected (empty when none) and the status.
     */
    interface valueOf {
        void valueOf(java.lang.String name, Map<java.lang.String, java.lang.String> value, getPushConfigService source);
    }
}
