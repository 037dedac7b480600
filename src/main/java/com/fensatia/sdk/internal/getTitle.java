package com.fensatia.sdk.internal;

import java.util.Vector;

/**
 * The extended key usage extension: getAuthId lists its key purpose object identifiers.
 */
public final class getTitle {
    public final Vector getAuthId;

    public getTitle(Vector purposes) {
        this.getAuthId = purposes;
    }
}
