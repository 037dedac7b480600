// Stand-in for the obfuscator's runtime class BlockCursor: the state its string decoder hands between
// the calls it resolves through the obfuscator's tables, which are not in the tree. It holds the
// fields the callers set and read; it has no methods.
package com.fensatia.sdk.internal;

public final class BlockCursor {
    public int index, position, length;
}
