/*
 * Writes an element under the tag held in AppMultifactor. Depending on the inherited getChallenge
 * and values flags, the element wraps one inner entry or has no content. getAuthId, getCategory
 * and getTitle branch on the same flags in the same order, so the size reported matches what is
 * written.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class OverflowIconWriter extends AbstractWrappedElement {
    private static final byte[] EMPTY_BYTES = new byte[0];

    public OverflowIconWriter(boolean flag, int value, setOnChildClickListener listener) {
        super(flag, value, listener);
    }

    @Override
    final void getAuthId(getHeaderViewsCount output) throws IOException {
        if (!this.getChallenge) {
            setSelectionAfterHeaderView entry = valueOf.values().getId();
            if (values) {
                output.AppMultifactor(160, AppMultifactor);
                output.getAuthId(entry.getCategory());
                output.valueOf(entry);
                return;
            }
            output.AppMultifactor(entry.getTitle() ? 160 : 128, AppMultifactor);
            if (entry != null) {
                entry.getAuthId(output.new getAuthId(output.valueOf));
                return;
            } else {
                throw new IOException("null object detected");
            }
        } else {
            // With getChallenge set, only code 160, the tag and a zero length are written.
            // getCategory counts this case as the tag's size plus 1.
            int tag = AppMultifactor;
            byte[] empty = EMPTY_BYTES;
            output.AppMultifactor(160, tag);
            output.getAuthId(empty.length);
            output.valueOf.write(empty);
        }
    }

    @Override
    final int getCategory() throws IOException {
        if (!this.getChallenge) {
            int category = valueOf.values().getId().getCategory();
            if (values) {
                return DexFile.getAuthId(AppMultifactor) + DexFile.valueOf(category) + category;
            }
            // Without values, the result is the inner entry's count minus one, plus the tag's
            // size.
            return (category - 1) + DexFile.getAuthId(AppMultifactor);
        }
        return DexFile.getAuthId(AppMultifactor) + 1;
    }

    @Override
    final boolean getTitle() {
        if (this.getChallenge || this.values) {
            return true;
        }
        return valueOf.values().getId().getTitle();
    }
}
