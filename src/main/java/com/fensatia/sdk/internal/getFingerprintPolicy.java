/*
 * Abstract base type that declares no members of its own.
 */
package com.fensatia.sdk.internal;

public abstract class getFingerprintPolicy {
}
