/*
 * Builds a record from a Vector of already-decoded elements read by position. After an optional
 * tagged version come a serial number, a getCategory, an AuthCategory, a two-date pair, a second
 * AuthCategory and a getNameValues. Optional tagged elements follow, filling the three non-final
 * fields.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.util.Date;
import java.util.Vector;

public final class getTextBoxes {
    public final Date getId;
    public final BigInteger getAuthId;
    public final getCategory valueOf;
    public final getNameValues Auth;
    public final int values;
    public final AuthCategory AppMultifactor;
    public getSelectedButton getTimestamp;
    public final Date getChallenge;
    public final AuthCategory getCategory;
    public byte[] getText;
    public byte[] getTitle;

    public getTextBoxes(Vector vector) {
        int i = 0;
        // A leading `values` element marks an explicit version: its BigInteger payload plus one is
        // stored, so payload 2 gives 3, and every later index shifts by one. Without it the
        // version field is 0.
        if (vector.elementAt(0) instanceof values) {
            this.values = ((BigInteger) ((values) vector.elementAt(0)).values).intValue() + 1;
            i = 1;
        } else {
            this.values = 0;
        }
        this.getAuthId = (BigInteger) vector.elementAt(i);
        this.valueOf = new getCategory((Vector) vector.elementAt(i + 1));
        this.AppMultifactor = new AuthCategory((Vector) vector.elementAt(i + 2));
        // The fourth element is a two-item Vector; its first date goes to getChallenge and its
        // second to getId.
        Vector validity = (Vector) vector.elementAt(i + 3);
        this.getChallenge = (Date) validity.elementAt(0);
        this.getId = (Date) validity.elementAt(1);
        this.getCategory = new AuthCategory((Vector) vector.elementAt(i + 4));
        int i2 = i + 5;
        this.Auth = new getNameValues((Vector) vector.elementAt(i2));
        // Counts the elements from the getNameValues position to the end, including that element
        // itself.
        int size = vector.size() - i2;
        byte[] title = null;
        byte[] text = null;
        getSelectedButton selectedButton = null;
        // Walks the trailing elements backward and stops before index 0, which is Auth. Each
        // element must be a `values`, and tags other than 1, 2 and 3 are ignored. If a tag
        // repeats, the earliest occurrence wins because it is assigned last. Example: with a
        // version present, i2 is 6, so a 9-element vector scans positions 8 and then 7.
        for (int i3 = size - 1; i3 > 0; i3--) {
            values asn1Element = (values) vector.elementAt(i2 + i3);
            int tag = asn1Element.valueOf;
            if (tag != 1) {
                if (tag != 2) {
                    if (tag == 3) {
                        selectedButton = new getSelectedButton((Vector) asn1Element.values);
                    }
                } else {
                    title = (byte[]) asn1Element.values;
                }
            } else {
                text = (byte[]) asn1Element.values;
            }
        }
        this.getText = text;
        this.getTitle = title;
        this.getTimestamp = selectedButton;
    }
}
