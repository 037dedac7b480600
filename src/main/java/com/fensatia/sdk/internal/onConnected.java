/*
 * Callback contract that receives a getMeasuredState value together with a certificate-hash string
 * and returns nothing.
 */
package com.fensatia.sdk.internal;

public interface onConnected {

    void valueOf(getMeasuredState pushMessage, java.lang.String certHash);

}
