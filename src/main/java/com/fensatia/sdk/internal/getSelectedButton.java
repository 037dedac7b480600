package com.fensatia.sdk.internal;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The extensions of a certificate (the content of its [3] field): getChallenge maps each
 * extension's object identifier to the extension.
 */
public final class getSelectedButton {
    public final Hashtable getChallenge = new Hashtable();

    public getSelectedButton(Vector extensions) {
        for (int i = 0; i < extensions.size(); i++) {
            final getTimestamp extension = new getTimestamp((Vector) extensions.elementAt(i));
            getChallenge.put(extension.valueOf, extension);
        }
    }
}
