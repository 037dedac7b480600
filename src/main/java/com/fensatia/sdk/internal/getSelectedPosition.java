package com.fensatia.sdk.internal;

import java.util.Vector;

/**
 * The elements a constructed ASN.1 value is built from, in order.
 */
public class getSelectedPosition {
    final Vector getChallenge = new Vector();
}
