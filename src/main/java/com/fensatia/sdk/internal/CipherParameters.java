/*
 * Declares an empty interface, so implementing it adds no members.
 */
package com.fensatia.sdk.internal;

public interface CipherParameters {
}
