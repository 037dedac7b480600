/*
 * Adds nothing to getValue; it is only a distinct final subtype.
 */
package com.fensatia.sdk.internal;

public final class MultifactorConfig$FingerprintPolicy extends getValue {
}
