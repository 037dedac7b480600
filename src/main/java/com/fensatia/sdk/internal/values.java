package com.fensatia.sdk.internal;

/**
 * An ASN.1 context-specific tagged value: valueOf is the tag number; values is the decoded inner
 * value of a constructed tag (its raw bytes when read shallow), or the raw content of a primitive one.
 */
public final class values {
    public final int valueOf;
    public final java.lang.Object values;

    public values(int tag, java.lang.Object content) {
        this.valueOf = tag;
        this.values = content;
    }
}
