package com.fensatia.sdk.internal;

/**
 * Told when one of an auth's buttons is selected, so the auth can deselect the others.
 */
interface OnButtonSelectedListener {
    void onButtonSelected(com.fensatia.sdk.Button button);
}
