// Stand-in for the obfuscator's runtime class DecoderState: the state its string decoder hands between
// the calls it resolves through the obfuscator's tables, which are not in the tree. It holds the
// fields the callers set and read; its methods throw.
package com.fensatia.sdk.internal;

public final class DecoderState {
    public int index, offset;

    public static char[] prepare(long key, char[] chars, int length) {
        throw new IllegalStateException("DecoderState: the obfuscator's tables are not in the tree");
    }
}
