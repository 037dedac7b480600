/*
 * Writes a tagged wrapper around one object. The output is the tag number combined with flags 160,
 * the byte 128, the content and two closing zero bytes. The getChallenge flag means there is no
 * content at all. The values flag means the wrapped object is written whole. Otherwise the
 * object's elements are enumerated and written one after another.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class IndefiniteTaggedObject extends AbstractWrappedElement {
    public IndefiniteTaggedObject(boolean a, int tagNum, setOnChildClickListener obj) {
        super(a, tagNum, obj);
    }

    final boolean getTitle() {
        // Reports true whenever there is no content or the object is written whole. Only in the
        // enumerated case does the answer come from the inner object's getId().getTitle().
        if (!this.getChallenge) {
            if (this.values) {
                return true;
            }
            return this.valueOf.values().getId().getTitle();
        }
        return true;
    }

    final int getCategory() throws IOException {
        // Starts from the inner object's own size, l. In the whole-object case it adds the tag
        // size and DexFile.valueOf(l); otherwise it subtracts 1 and adds only the tag size.
        if (!this.getChallenge) {
            int l = this.valueOf.values().getCategory();
            if (this.values) {
                l += DexFile.getAuthId(this.AppMultifactor) + DexFile.valueOf(l);
            } else {
                --l;
                l += DexFile.getAuthId(this.AppMultifactor);
            }

            return l;
        } else {
            // With no content, the size is the tag size plus one byte.
            return DexFile.getAuthId(this.AppMultifactor) + 1;
        }
    }

    final void getAuthId(getHeaderViewsCount out) throws IOException {
        out.AppMultifactor(160, this.AppMultifactor);
        out.values(128);
        if (!this.getChallenge) {
            if (!this.values) {
                Enumeration e;
                // The getOverscrollFooter check sits inside the BinaryValue branch, so it matters
                // only for objects that pass both instanceof tests.
                if (this.valueOf instanceof BinaryValue) {
                    if (this.valueOf instanceof getOverscrollFooter) {
                        e = ((getOverscrollFooter)this.valueOf).Auth();
                    } else {
                        // A BinaryValue that isn't already a getOverscrollFooter is wrapped
                        // first so its elements can be enumerated.
                        e = (new getOverscrollFooter(((BinaryValue)this.valueOf).getBytes())).Auth();
                    }
                } else if (this.valueOf instanceof EncodedSequence) {
                    e = ((EncodedSequence)this.valueOf).getElements();
                } else {
                    // Any wrapped type other than BinaryValue, EncodedSequence or setItemsCanFocus
                    // fails here, and the message names its class.
                    if (!(this.valueOf instanceof setItemsCanFocus)) {
                        throw new RuntimeException("not implemented: " + this.valueOf.getClass().getName());
                    }

                    e = ((setItemsCanFocus)this.valueOf).items.elements();
                }

                while(e.hasMoreElements()) {
                    out.valueOf((setOnChildClickListener)e.nextElement());
                }
            } else {
                out.valueOf(this.valueOf);
            }
        }

        // These two zero bytes are written in every case, including when no content was written.
        out.values(0);
        out.values(0);
    }
}
