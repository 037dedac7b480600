/*
 * Pairs an int tag with any object in two public, mutable fields.
 */
package com.fensatia.sdk.internal;

public final class TaggedValue {
    public java.lang.Object object;
    public int tag;

    public TaggedValue(int i, java.lang.Object obj) {
        this.tag = i;
        this.object = obj;
    }
}
