/*
 * Builds a TransitionAlpha from a TransitionSpec source and its options.
 */
package com.fensatia.sdk.internal;

public interface TransitionAlphaFactory {
    TransitionAlpha create(final TransitionSpec.Source source, final TransitionSpec.Options options);
}
