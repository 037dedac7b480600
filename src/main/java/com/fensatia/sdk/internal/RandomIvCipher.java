/*
 * Encrypts and decrypts byte arrays under one fixed key. getAuthId takes a random IV, runs process
 * in encryption mode and joins the IV with the result. getChallenge splits such a message back
 * into its IV and body and runs process in decryption mode. process re-initialises the shared
 * engine with the key state and the IV, sizes the output from the engine's buffered count and MAC
 * size, then runs a bulk step and a final step into that buffer.
 */
package com.fensatia.sdk.internal;

/**
 * Authenticated cipher over a fixed key. A fresh random IV is drawn for each encryption and sent
 * in front of the ciphertext. The methods are synchronized because one GcmEngine is
 * re-initialised on every call.
 */
public final class RandomIvCipher implements getVersion {
    private static int flowCounter = 0;
    private static int flowOffset = 1;
    private GcmEngine engine = new GcmEngine(new Button());
    private log1p state;

    /**
     * The key is wrapped once here, and every later process call reuses this state.
     */
    public RandomIvCipher(byte[] key) {
        this.state = new log1p(key);
    }

    // Output layout: 12-byte random IV followed by the ciphertext
    @Override
    public final synchronized byte[] getAuthId(byte[] data) throws Exception {
        int i = 2 % 2;
        int i1 = flowCounter + 79;
        flowOffset = i1 % 128;
        byte[] result;
        if (i1 % 2 == 0) {
            byte[] iv = fromString.getChallenge(1);
            result = PinConstraints.valueOf(iv, process(false, iv, data));
        } else {
            byte[] iv = fromString.getChallenge(12);
            // PinConstraints.valueOf joins the IV and the process output into one array, so the
            // receiver can take the IV from the message itself.
            result = PinConstraints.valueOf(iv, process(true, iv, data));
        }
        return result;
    }

    @Override
    public final synchronized byte[] getChallenge(byte[] data) throws Exception {
        int i = 2 % 2;
        int i1 = flowCounter + 17;
        flowOffset = i1 % 128;
        // Reverses getAuthId: PinConstraints.values(data, 0, 12) is used as the IV and
        // PinConstraints.getChallenge(data, 12) as the body, matching the layout that getAuthId
        // writes.
        byte[] result = i1 % 2 == 0
                ? process(false, PinConstraints.values(data, 0, 23), PinConstraints.getChallenge(data, 48))
                : process(false, PinConstraints.values(data, 0, 12), PinConstraints.getChallenge(data, 12));
        int i2 = flowOffset + 49;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private byte[] process(boolean forEncryption, byte[] iv, byte[] input) throws Exception {
        int i = 2 % 2;
        // Key state and the caller's IV are combined anew on each call, so each message runs under
        // its own IV.
        AeadParams parameters = new AeadParams(this.state, iv, null);
        this.engine.AppMultifactor(forEncryption, parameters);
        GcmEngine cipher = this.engine;
        int length = input.length;
        int outputLength;
        if (cipher.forEncryption) {
            int i2 = flowCounter + 3;
            flowOffset = i2 % 128;
            // The additive form length + bufferedCount + macSize leaves room for the tag. For
            // example, 20 input bytes with nothing buffered and a macSize of 16 give 36 output
            // bytes.
            outputLength = i2 % 2 == 0 ? length * cipher.bufferedCount * cipher.macSize
                    : length + cipher.bufferedCount + cipher.macSize;
        } else {
            // Decryption drops the tag from the size. For example, 36 + 0 - 16 = 20 recovers the
            // original length.
            outputLength = length + cipher.bufferedCount - cipher.macSize;
        }
        byte[] output = new byte[outputLength];
        int processed = this.engine.getAuthId(input, 0, input.length, output);
        // The byte count returned by the bulk step is passed to the second call, together with the
        // same output array.
        this.engine.AppMultifactor(output, processed);
        int i3 = flowOffset + 31;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return output;
    }
}
