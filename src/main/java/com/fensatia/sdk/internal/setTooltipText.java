package com.fensatia.sdk.internal;

/**
 * Text checks.
 */
final class setTooltipText {

    private setTooltipText() {
    }

    /** True when the text is null or has no characters. */
    static boolean getAuthId(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
