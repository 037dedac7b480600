/*
 * Subtype of setOnGroupCollapseListener with no members of its own, so handlers that catch the
 * parent also catch it.
 */
package com.fensatia.sdk.internal;

public final class getOnItemSelectedListener extends setOnGroupCollapseListener {
}
