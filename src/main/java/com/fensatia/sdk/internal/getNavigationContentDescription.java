/*
 * A byte-array value that writes itself as tag 18, then the length, then the raw bytes. Equality
 * and hashing go by array contents through ArrayHelper.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class getNavigationContentDescription extends setSelectionAfterHeaderView implements setHeaderDividersEnabled {
    /**
     * Kept as passed to the constructor, not copied.
     */
    private byte[] data;

    public final java.lang.String AppMultifactor() {
        byte[] bytes = this.data;
        // StringConversion.valueOf turns the bytes into the text that toString also returns.
        return new java.lang.String(StringConversion.valueOf(bytes));
    }

    @Override
    final void getAuthId(getHeaderViewsCount count) throws IOException {
        byte[] bytes = this.data;
        count.values(18);
        count.getAuthId(bytes.length);
        count.valueOf.write(bytes);
    }

    getNavigationContentDescription(byte[] data) {
        this.data = data;
    }

    @Override
    final int getCategory() {
        // The encoded size is DexFile.valueOf(length) plus one plus the length; for 5 bytes that
        // is DexFile.valueOf(5) + 6.
        return DexFile.valueOf(this.data.length) + 1 + this.data.length;
    }

    @Override
    final boolean getTitle() {
        return false;
    }

    public final int hashCode() {
        return ArrayHelper.getAuthId(this.data);
    }

    public final java.lang.String toString() {
        return AppMultifactor();
    }

    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        // Any other setSelectionAfterHeaderView type is unequal, whatever its contents.
        if (!(other instanceof getNavigationContentDescription)) {
            return false;
        }
        byte[] otherData = ((getNavigationContentDescription) other).data;
        return ArrayHelper.getAuthId(this.data, otherData);
    }
}
