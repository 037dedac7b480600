/*
 * Declares SessionMode as an extension of setPadding with no added members.
 */
package com.fensatia.sdk.internal;

public interface SessionMode extends setPadding {
}
