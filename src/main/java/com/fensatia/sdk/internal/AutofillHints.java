/*
 * Contract for a type that exposes a single string through getValue.
 */
package com.fensatia.sdk.internal;

public interface AutofillHints {
    java.lang.String getValue();
}
