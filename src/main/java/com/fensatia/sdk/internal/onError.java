package com.fensatia.sdk.internal;

import java.util.Vector;

public interface onError extends setMessage {

    /**
     * Takes a raw Vector and may throw setFindListener instead of returning.
     */
    boolean getAuthId(Vector config) throws setFindListener;

}
