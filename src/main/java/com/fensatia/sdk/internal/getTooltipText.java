package com.fensatia.sdk.internal;

/**
 * A "feature_usage" event: the feature and its result.
 */
public final class getTooltipText {
    // feature_name
    public java.lang.String values;
    // feature_result
    public java.lang.String valueOf;
}
