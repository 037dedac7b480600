/*
 * Callback contract that receives a Service together with its Auth.
 */
package com.fensatia.sdk.internal;

public abstract interface AuthHandler {
    abstract void handle(com.fensatia.sdk.Service service, com.fensatia.sdk.Auth auth);
}
