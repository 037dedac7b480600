package com.fensatia.sdk.internal;

import android.text.TextUtils;

/**
 * The text shown with the fingerprint prompt for an auth: the auth's text, when it has one.
 */
final class FingerprintPrompt {
    private final java.lang.String text;

    FingerprintPrompt(java.lang.String text) {
        this.text = text;
    }

    boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    java.lang.String getText() {
        return text;
    }
}
