/*
 * Receives TransitionSpec events and reports whether it is ready for them.
 */
package com.fensatia.sdk.internal;

public interface TranslationListener {
    void onTranslate(final TransitionSpec.Event event);

    boolean isReady();
}
