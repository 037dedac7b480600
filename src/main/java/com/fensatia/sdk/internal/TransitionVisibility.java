/*
 * Exposes an entry's scroll position together with its name and label.
 */
package com.fensatia.sdk.internal;

public interface TransitionVisibility {
    ScrollPosition getScroll();

    java.lang.String getName();

    java.lang.String getLabel();
}
