/*
 * Name-keyed contract: getChallenge yields a setSelection for a name, AppMultifactor acts on one;
 * both may throw.
 */
package com.fensatia.sdk.internal;

public interface Notify {
    public setSelection getChallenge(java.lang.String name) throws setOnGroupCollapseListener, getExpandableListAdapter, setChildDivider;

    public void AppMultifactor(java.lang.String name) throws setOnGroupCollapseListener, setChildDivider;
}
