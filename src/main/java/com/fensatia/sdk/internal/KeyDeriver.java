/*
 * Declares one method mapping a scheme, member and secret key string to a string.
 */
package com.fensatia.sdk.internal;

public interface KeyDeriver {

    java.lang.String deriveKey(setHasTransientState scheme, setPreferKeepClear member, java.lang.String secretKey);

}
