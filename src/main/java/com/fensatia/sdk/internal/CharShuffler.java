/*
 * Moves up to four characters whose mask bit equals bit into the first four slots and fills index
 * 4 onward with the rest.
 */
package com.fensatia.sdk.internal;

public final class CharShuffler {
    public int authId;
    public int challenge = 0;

    public static char[] shuffle(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int front = 0;
        int back = 4;
        for (int index = 0; index < chars.length; index++) {
            // Example: mask 0b0101, bit 1, "abcdef": a and c go to the front, b and d go to the
            // back, and with the back full e and f take front slots, giving "acefbd".
            if (((mask >>> index) & 1) == bit && front < 4) {
                result[front] = chars[index];
            } else if (back < length) {
                result[back] = chars[index];
                back++;
                // Characters placed at the back do not advance the front position.
                continue;
            } else {
                result[front] = chars[index];
            }
            front++;
        }
        return result;
    }
}
