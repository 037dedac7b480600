/*
 * Encrypts or decrypts one 64-bit block, passed as two 32-bit halves, with a Feistel network whose
 * round function combines four 256-entry lookup tables indexed by the input's bytes.
 */
package com.fensatia.sdk.internal;

public final class BlockMixer {
    // Runs the Feistel rounds over one 64-bit block; keys are reversed for the opposite direction.
    public static void process(int left, int right, boolean forward, int rounds, int[] keys, int[][] boxes, int[] out) {
        int i4 = left;
        int i5 = right;
        if (!forward) {
            // The keys array is reversed in place for the reverse direction and restored
            // afterwards. It needs at least rounds entries, and its last two entries whiten the
            // output.
            reverse(keys);
        }
        for (int round = 0; round < rounds; round++) {
            int i7 = keys[round] ^ i4;
            i4 = i5 ^ mix(i7, boxes);
            i5 = i7;
        }
        int outLeft = i4 ^ keys[keys.length - 2];
        int outRight = i5 ^ keys[keys.length - 1];
        if (!forward) {
            reverse(keys);
        }
        // The output halves are swapped, so out[0] receives the right half.
        out[0] = outRight;
        out[1] = outLeft;
    }

    private static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[iArr.length - i - 1];
            iArr[iArr.length - i - 1] = i2;
        }
    }

    private static int mix(int i, int[][] iArr) {
        // The top byte indexes boxes[0] and the low byte indexes boxes[3]. The results are
        // combined as ((S0+S1)^S2)+S3, and int addition wraps on overflow.
        return ((iArr[0][(i >>> 24) & 255] + iArr[1][(i >>> 16) & 255]) ^ iArr[2][(i >>> 8) & 255]) + iArr[3][i & 255];
    }
}
