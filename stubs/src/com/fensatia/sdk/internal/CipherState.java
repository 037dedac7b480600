// Stand-in for the obfuscator's runtime class CipherState: the state its string decoder hands between
// the calls it resolves through the obfuscator's tables, which are not in the tree. It holds the
// fields the callers set and read; its methods throw.
package com.fensatia.sdk.internal;

public final class CipherState {
    public char value;
    public int seed, index, left, right, position, first, second, firstRow, firstColumn, secondRow, secondColumn, firstChar, secondChar;

    public static void scheduleKey(int[] keys) {
        throw new IllegalStateException("CipherState: the obfuscator's tables are not in the tree");
    }

    public static void prepareKeys(int[] keys) {
        throw new IllegalStateException("CipherState: the obfuscator's tables are not in the tree");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("CipherState: the obfuscator's tables are not in the tree");
    }
}
