// Stand-in for the obfuscator's runtime class DigraphState: the state its string decoder hands between
// the calls it resolves through the obfuscator's tables, which are not in the tree. It holds the
// fields the callers set and read; it has no methods.
package com.fensatia.sdk.internal;

public final class DigraphState {
    public int position, first, second, firstRow, firstColumn, secondRow, secondColumn;
}
