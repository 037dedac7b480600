package com.fensatia.sdk.internal;

import java.util.Vector;

/**
 * One certificate extension: its object identifier (valueOf) and the DER bytes of its value
 * (values); the critical flag between them is not kept.
 */
public final class getTimestamp {
    public final java.lang.String valueOf;
    public final byte[] values;

    public getTimestamp(Vector extension) {
        this.valueOf = (java.lang.String) extension.elementAt(0);
        this.values = (byte[]) extension.elementAt(extension.size() - 1);
    }
}
