/*
 * Mixes a 32-bit int through four lookup tables held by setTextClassifier.getChallenge, and
 * reverses int arrays in place.
 */
package com.fensatia.sdk.internal;

public final class setItemChecked {
    public int getAuthId;
    public int getChallenge;
    public int valueOf;

    // Combines four table lookups, one per byte of the input.
    public static int AppMultifactor(int input) {
        setTextClassifier tables = setTextClassifier.getChallenge;
        int first = tables.AppMultifactor[0][input >>> 24 & 0xff];
        int sum = tables.AppMultifactor[1][input >>> 16 & 0xff] + first;
        int third = tables.AppMultifactor[2][input >>> 8 & 0xff];
        int fourth = tables.AppMultifactor[3][input & 0xff];
        // Evaluates as ((t0 + t1) ^ t2) + t3, with int addition wrapping on overflow; for input
        // 0x01020304 the indexes are 1, 2, 3 and 4.
        return (sum ^ third) + fourth;
    }

    public static void AppMultifactor(int[] array) {
        // Swaps from both ends towards the middle: with length 5 it swaps 0 with 4 and 1 with 3,
        // leaving 2 in place.
        for (int i = 0; i < array.length / 2; i++) {
            int tmp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = tmp;
        }
    }
}
