/*
 * Splits the held bytes into chunks of at most MAX_LENGTH and writes them between an
 * indefinite-length header and a 00 00 end marker. getCategory adds up the chunks' own lengths so
 * that it matches what getAuthId writes.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An OCTET STRING in BER's constructed form: tag 0x24, indefinite length, the bytes as DER octet
 * strings of at most 1000 bytes each (Auth() hands them out), then 00 00.
 */
public class getOverscrollFooter extends BinaryValue {
    private static final int MAX_LENGTH = 1000;

    public getOverscrollFooter(byte[] bytes) {
        super(bytes);
    }

    public Enumeration Auth() {
        Vector parts = new Vector();
        // With 2500 bytes the parts are 1000, 1000 and 500 bytes long. With no bytes there are no
        // parts, so the encoding is just 24 80 00 00.
        for (int i = 0; i < bytes.length; i += MAX_LENGTH) {
            int end = Math.min(bytes.length, i + MAX_LENGTH);
            byte[] part = new byte[end - i];
            java.lang.System.arraycopy(bytes, i, part, 0, part.length);
            parts.addElement(new SimpleBinaryValue(part));
        }
        return parts.elements();
    }

    @Override
    final void getAuthId(getHeaderViewsCount out) throws IOException {
        out.values(0x24);
        out.values(0x80);
        // Each call to Auth() builds new chunk arrays from the same bytes, so getCategory and
        // getAuthId split them identically.
        Enumeration parts = Auth();
        while (parts.hasMoreElements()) {
            out.valueOf((setOnChildClickListener) parts.nextElement());
        }
        out.values(0);
        out.values(0);
    }

    @Override
    final int getCategory() {
        int length = 0;
        Enumeration parts = Auth();
        while (parts.hasMoreElements()) {
            length += ((SimpleBinaryValue) parts.nextElement()).getCategory();
        }
        // The two 2s count the header bytes (0x24, 0x80) and the trailing 00 00, so empty content
        // gives 4.
        return 2 + length + 2;
    }

    @Override
    final boolean getTitle() {
        return true;
    }
}
