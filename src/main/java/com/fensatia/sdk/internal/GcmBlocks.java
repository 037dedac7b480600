package com.fensatia.sdk.internal;

abstract class GcmBlocks {

    // Shifts the 128-bit block right by one bit and reduces it with the GCM polynomial.
    static void shiftBlock(int[] block) {

        // Read before the loop shifts block[3]; afterwards this bit is gone.
        boolean shiftIn = (block[3] & 1) != 0;

        boolean MS = false;
        boolean NS = false;

        int LS = 0;
        do {
            MS = (block[LS] & 1) != 0;
            // Each word's low bit carries into the next word's top bit. block[0] is the most
            // significant word, and only indices 0 to 3 are touched.
            block[LS] = (block[LS] >>> 1) | (NS ? Integer.MIN_VALUE : 0);
            NS = MS;
        } while (++LS != 4);

        if (shiftIn) {
            block[0] ^= 0xE1000000;
        }

    }

}
