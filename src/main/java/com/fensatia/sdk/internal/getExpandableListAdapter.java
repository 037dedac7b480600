/*
 * Subclass of setOnGroupCollapseListener with no members, giving catch clauses a distinct type.
 */
package com.fensatia.sdk.internal;

public final class getExpandableListAdapter extends setOnGroupCollapseListener {
}
