/*
 * Wraps an Element so it can be visited with an Action and tested against Criteria.
 */
package com.fensatia.sdk.internal;

public abstract interface SelectableElement {
    abstract Element getElement();

    abstract void visit(Selection.Action action);

    abstract boolean matches(Selection.Criteria criteria);
}
