/*
 * Predicate deciding whether a given TransitionVisibility entry is accepted or rejected.
 */
package com.fensatia.sdk.internal;

public interface TransitionFilter {
    boolean accept(final TransitionVisibility entry);
}
