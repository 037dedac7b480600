/*
 * Holds the raw bytes of a DER VisibleString and encodes them as tag 26, the byte count, then the
 * bytes written straight to the writer's stream. hashCode and valueOf compare by byte content, and
 * valueOf accepts only another DerVisibleString. AppMultifactor and toString give the bytes as
 * text through StringConversion.valueOf.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DerVisibleString extends setSelectionAfterHeaderView implements setHeaderDividersEnabled {
    private byte[] data;

    @Override
    final void getAuthId(getHeaderViewsCount writer) throws IOException {
        byte[] bytes = this.data;
        // 26 is the VisibleString tag
        writer.values(26);
        writer.getAuthId(bytes.length);
        writer.valueOf.write(bytes);
    }

    @Override
    final int getCategory() {
        // For n content bytes the encoded size is DexFile.valueOf(n) + 1 + n.
        return DexFile.valueOf(this.data.length) + 1 + this.data.length;
    }

    DerVisibleString(byte[] bytes) {
        // Keeps the caller's array without copying, so later changes to it alter this value and
        // its hash.
        this.data = bytes;
    }

    @Override
    public final int hashCode() {
        return ArrayHelper.getAuthId(this.data);
    }

    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        if (!(other instanceof DerVisibleString)) {
            return false;
        }
        return ArrayHelper.getAuthId(this.data, ((DerVisibleString) other).data);
    }

    @Override
    public final java.lang.String AppMultifactor() {
        byte[] bytes = this.data;
        return new java.lang.String(StringConversion.valueOf(bytes));
    }

    @Override
    public final java.lang.String toString() {
        return AppMultifactor();
    }

    @Override
    final boolean getTitle() {
        return false;
    }
}
