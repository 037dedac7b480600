/*
 * Chains a block cipher in CBC mode: before encryption each plaintext block is XORed with the
 * previous ciphertext block, starting from the initialisation vector, and decryption undoes this.
 * init must run before processBlock, and blocks must be processed in order because chain carries
 * state between calls.
 */
package com.fensatia.sdk.internal;

/**
 * Cipher block chaining over a block cipher; the parameters carry the key and the initialisation
 * vector.
 */
public final class ceil {
    private final Button cipher;
    private byte[] chain;
    private boolean encrypt;

    public ceil(Button cipher) {
        this.cipher = cipher;
    }

    public final int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    public final void init(boolean encrypt, CipherParameters parameters) {
        ParametersWithInitializationVector withIv = (ParametersWithInitializationVector) parameters;
        if (withIv.AppMultifactor().length != getBlockSize()) {
            throw new IllegalArgumentException("Initialisation vector must be as long as the block size.");
        }
        this.encrypt = encrypt;
        // chain is a clone, so processBlock can overwrite it without touching the array the
        // parameters return.
        this.chain = withIv.AppMultifactor().clone();
        this.cipher.init(encrypt, withIv.getAuthId);
    }

    public final void processBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        int size = getBlockSize();
        if (this.encrypt) {
            byte[] block = new byte[size];
            for (int i = 0; i < size; i++) {
                block[i] = (byte) (in[inOffset + i] ^ this.chain[i]);
            }
            this.cipher.processBlock(block, 0, out, outOffset);
            java.lang.System.arraycopy(out, outOffset, this.chain, 0, size);
        } else {
            byte[] previous = new byte[size];
            // The ciphertext is copied before decrypting because in and out may be the same array;
            // the copy becomes the chain for the next block.
            java.lang.System.arraycopy(in, inOffset, previous, 0, size);
            this.cipher.processBlock(in, inOffset, out, outOffset);
            for (int i = 0; i < size; i++) {
                out[outOffset + i] ^= this.chain[i];
            }
            this.chain = previous;
        }
    }
}
