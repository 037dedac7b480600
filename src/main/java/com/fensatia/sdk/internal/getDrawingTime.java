/*
 * Three boolean checks: two on strings and one on a ConfigHashInfo.
 */
package com.fensatia.sdk.internal;

public interface getDrawingTime {
    boolean getAuthId(java.lang.String value);

    boolean getChallenge(java.lang.String value);

    boolean valueOf(ConfigHashInfo visibility);
}
