/*
 * Holds a tag number, a constructed flag and raw content bytes. getAuthId writes a tag built from
 * flags 96 or 64, then the content length, then the content. getCategory predicts the size of that
 * output.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaggedContent extends setSelectionAfterHeaderView {
    private final boolean constructed;
    private final int tag;
    private final byte[] content;

    public TaggedContent(int tagNum, getSelectedPosition vec) {
        this.tag = tagNum;
        this.constructed = true;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Builds constructed content by joining each element's DER encoding in vector order. An
        // IOException becomes setDivider.
        for(int i = 0; i != vec.getChallenge.size(); ++i) {
            try {
                bOut.write(((ValueSerializer)(setOnChildClickListener)vec.getChallenge.elementAt(i)).toBytes("DER"));
            } catch (IOException e) {
                throw new setDivider("malformed object: " + e, e);
            }
        }

        this.content = bOut.toByteArray();
    }

    final void getAuthId(getHeaderViewsCount out) throws IOException {
        // Constructed objects use flags 96 and the others use 64.
        int flags = this.constructed ? 96 : 64;
        out.AppMultifactor(flags, this.tag);
        out.getAuthId(this.content.length);
        out.valueOf.write(this.content);
    }

    /**
     * Stores the given array itself, so later changes to it by the caller show up in this object.
     */
    TaggedContent(boolean constructed, int tag, byte[] content) {
        this.constructed = constructed;
        this.tag = tag;
        this.content = content;
    }

    final int getCategory() throws IOException {
        // Adds the tag size, the length-prefix size and the content size, matching the three parts
        // getAuthId writes.
        return DexFile.getAuthId(this.tag) + DexFile.valueOf(this.content.length) + this.content.length;
    }

    public final boolean getTitle() {
        return this.constructed;
    }

    final boolean valueOf(setSelectionAfterHeaderView o) {
        if (!(o instanceof TaggedContent)) {
            return false;
        } else {
            TaggedContent other = (TaggedContent) o;
            return this.constructed == other.constructed && this.tag == other.tag && ArrayHelper.getAuthId(this.content, other.content);
        }
    }

    public int hashCode() {
        // Mixes the same three parts that valueOf compares.
        return (this.constructed?1:0) ^ this.tag ^ ArrayHelper.getAuthId(this.content);
    }
}
