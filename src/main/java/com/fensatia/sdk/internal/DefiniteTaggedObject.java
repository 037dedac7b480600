/*
 * Encodes a tagged wrapper around one element in explicit or implicit form. getAuthId writes the
 * bytes, getCategory predicts their count and getTitle reports a flag, and all three branch first
 * on getChallenge and then on values. When getChallenge is true, an empty body is written under
 * header value 160.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DefiniteTaggedObject extends AbstractWrappedElement {
    private static final byte[] emptyBytes = new byte[0];

    @Override
    final void getAuthId(getHeaderViewsCount os) throws IOException {
        if (!getChallenge) {
            setSelectionAfterHeaderView val = valueOf.values().toPlain();

            // With values set, the inner element keeps its own header and length, so the outer
            // length is its full encoded size.
            if (values) {
                os.AppMultifactor(160, AppMultifactor);
                os.getAuthId(val.getCategory());
                os.valueOf(val);
            } else {
                // Without values, the header is 160 when the inner element's getTitle is true and
                // 128 otherwise.
                os.AppMultifactor(val.getTitle()
                        ? 160 : 128, AppMultifactor);
                if (val == null) {
                    throw new IOException("null object detected");
                }

                // Encodes the inner element through a nested getAuthId writer built on the same
                // underlying output.
                val.getAuthId(os.new getAuthId(os.valueOf));
            }
        } else {
            byte[] bytes = emptyBytes;
            int tag = AppMultifactor;

            os.AppMultifactor(160, tag);
            os.getAuthId(bytes.length);
            os.valueOf.write(bytes);
        }
    }


    public DefiniteTaggedObject(boolean explicit, int tagNo, setOnChildClickListener obj) {
        super(explicit, tagNo, obj);
    }

    @Override
    final int getCategory() throws IOException {
        if (!getChallenge) {
            int length = valueOf.values().toPlain().getCategory();

            if (values) {
                // Explicit size is the tag bytes, the length-field bytes, then the inner element's
                // full size.
                return DexFile.getAuthId(AppMultifactor) + DexFile.valueOf(length) + length;
            }

            return DexFile.getAuthId(AppMultifactor) + length - 1;
        } else {
            int length = 0 + 0 - 0;

            return DexFile.getAuthId(AppMultifactor) + length + 1;
        }
    }

    @Override
    final boolean getTitle() {
        if (!getChallenge) {
            if (values) {
                return true;
            }
            // Without explicit wrapping, the flag follows the inner element's own getTitle.
            return valueOf.values().toPlain().getTitle();
        }
        return true;
    }
}
