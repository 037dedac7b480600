package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * <p/>
 * Resolves context items; results are delivered asynchronously through the Callback.
 */
public interface ResolutionListener {
    /**
     * <p/>
     * Receives the resolution results.
     */
    interface Callback {
        /**
         * @param contextListItems  Context items that were resolved.
         * @param errorContextItems Context items that could not be resolved.
         */
        void contextResults(Map<java.lang.String, getConnectionContext.values> contextListItems, Map<java.lang.String, getConnectionContext.values> errorContextItems);
    }

    /**
     * <p/>
     * Resolve the context specified by the contextItems Map.
     *
     * @param contextItems            Context items to be resolved.
     * @param internalContextRegistry Internal context items.
     * @param timeout                 Timeout for context resolution.
     * @param callback                Callback to receive resolution results.
     */
    void resolve(Map<java.lang.String, Map<java.lang.String, java.lang.String>> contextItems, Map<java.lang.String, Map<java.lang.String, java.lang.String>> internalContextRegistry, long timeout, Callback callback);
}
