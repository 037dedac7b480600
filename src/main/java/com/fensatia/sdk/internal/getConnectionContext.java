package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * The device context collected for a context message.
 */
public final class getConnectionContext {

    /**
     * One collected item: the values a provider reported and the status it reported them with.
     */
    public static final class values {
        public Map<java.lang.String, java.lang.String> data;
        public getPushConfigService source;
    }
}
