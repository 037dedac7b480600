package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * Registration is asynchronous. The outcome arrives through Callback.onResult, together with the
 * registrar name and a getPushConfigService status.
 */
public interface Registrar {
    /**
     * <p/>
     * Receives the result of a registration.
     */
    interface Callback {
        /**
         * @param registrar   Registrar name.
         * @param queryResult Query result values.
         * @param status      Status code for result.
         */
        void onResult(java.lang.String registrar, Map<java.lang.String, java.lang.String> queryResult, getPushConfigService status);
    }

    /**
     * @param timeout  Timeout of the registration.
     * @param callback Receives the result.
     */
    void register(long timeout, Callback callback);
}
