/*
 * Maps an Auth to an SDK Error through its single getError method.
 */
package com.fensatia.sdk.internal;

public abstract interface AuthErrorResolver {
    abstract com.fensatia.sdk.Error getError(com.fensatia.sdk.Auth auth);
}
