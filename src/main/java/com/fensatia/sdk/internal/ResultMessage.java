package com.fensatia.sdk.internal;

/**
 * The message an auth's answer carries: after a fingerprint, the signature it unlocked.
 */
final class ResultMessage {
    final java.lang.String text;

    ResultMessage(java.lang.String text) {
        this.text = text;
    }
}
