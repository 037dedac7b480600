package com.fensatia.sdk.internal;

/**
 * Supplies a default instance and a boolean type flag.
 */
public interface MultiFactorProvider {
    setWebViewRenderProcessClient getDefaultInstance();

    boolean getMultiFactorType();
}
