/*
 * Keeps an OBJECT IDENTIFIER both as dotted text and as its complete DER encoding, tag and length
 * included, so writing is a plain byte copy and getCategory is the encoded size. One constructor
 * encodes the given text; the other puts a tag and length in front of raw content bytes and
 * decodes the result to get the text. Equality and hashCode use the text only.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An OBJECT IDENTIFIER: getAuthId is its dotted text ("2.5.4.3"). It is written as tag 6, the
 * length and the base-128 arcs (DerOutputStream.writeOid), and read back by the DER reader
 * getChallenge.
 */
public class setNavigationContentDescription extends setSelectionAfterHeaderView {
    final java.lang.String getAuthId;
    private final byte[] encoded;

    public setNavigationContentDescription(java.lang.String identifier) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DerOutputStream(bytes).writeOid(identifier);
            this.encoded = bytes.toByteArray();
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.getAuthId = identifier;
    }

    setNavigationContentDescription(byte[] content) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DerOutputStream out = new DerOutputStream(bytes);
            // The reader expects a whole tag-length-value, so tag 6 and the length go back in
            // front of the content.
            out.write(6);
            out.writeLength(content.length);
            out.write(content);
            this.encoded = bytes.toByteArray();
            this.getAuthId = (java.lang.String) new getChallenge(new ByteArrayInputStream(encoded)).getAuthId();
        } catch (IOException e) {
            throw new IllegalArgumentException("malformed OID: " + e.getMessage());
        }
    }

    @Override
    final void getAuthId(getHeaderViewsCount out) throws IOException {
        // encoded already holds the tag and length, so nothing else is written.
        out.valueOf.write(encoded);
    }

    @Override
    final int getCategory() {
        return encoded.length;
    }

    @Override
    final boolean getTitle() {
        return false;
    }

    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        return other instanceof setNavigationContentDescription
                && getAuthId.equals(((setNavigationContentDescription) other).getAuthId);
    }

    @Override
    public int hashCode() {
        return getAuthId.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return getAuthId;
    }
}
