// Stand-in for the obfuscator's runtime class CipherBlock: the state its string decoder hands between
// the calls it resolves through the obfuscator's tables, which are not in the tree. It holds the
// fields the callers set and read; its methods throw.
package com.fensatia.sdk.internal;

public final class CipherBlock {
    public int index, left, right;

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("CipherBlock: the obfuscator's tables are not in the tree");
    }

    public static int roundValue(int value) {
        throw new IllegalStateException("CipherBlock: the obfuscator's tables are not in the tree");
    }
}
