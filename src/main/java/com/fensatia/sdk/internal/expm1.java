/*
 * Collects input in a one-block buffer and runs the wrapped block cipher on each block as it
 * fills. The init call (mode and parameters) must come before any input: it sets the mode and
 * empties the buffer, and the mode decides whether a full block leaves at once or waits for more
 * input. The finishing call handles the last partial or held block and empties the buffer even
 * when it throws.
 */
package com.fensatia.sdk.internal;

/**
 * Buffered block cipher with padding: whole blocks go out as input comes in; on decryption the
 * last block is held back until AppMultifactor(out, offset), which pads or strips the padding.
 */
public final class expm1 implements doubleToRawLongBits {
    private final ceil cipher;
    private final sinh padding;
    private byte[] buffer;
    private int count;
    private boolean encrypt;

    public expm1(ceil cipher, sinh padding) {
        this.cipher = cipher;
        this.padding = padding;
        // One block of buffer, so count never goes above the block size.
        this.buffer = new byte[cipher.getBlockSize()];
    }

    @Override
    public final void AppMultifactor(boolean encrypt, CipherParameters parameters) {
        this.encrypt = encrypt;
        this.count = 0;
        this.cipher.init(encrypt, parameters);
    }

    @Override
    public final int getChallenge(int length) {
        int size = this.buffer.length;
        int total = length + this.count;
        // Rounds the buffered plus new bytes down to whole blocks and adds one block. With 16-byte
        // blocks, 5 buffered and 20 new bytes give 25 - 9 + 16 = 32. An exact 32 gives 48, since
        // padding always needs room.
        return total - total % size + size;
    }

    @Override
    public final int getAuthId(byte[] in, int inOffset, int length, byte[] out) {
        int size = this.buffer.length;
        int written = 0;
        for (int i = 0; i < length; i++) {
            // On decryption a full buffer is processed only when more input follows it.
            if (this.count == size) {
                this.cipher.processBlock(this.buffer, 0, out, written);
                written += size;
                this.count = 0;
            }
            this.buffer[this.count++] = in[inOffset + i];
            if (this.encrypt && this.count == size) {
                this.cipher.processBlock(this.buffer, 0, out, written);
                written += size;
                this.count = 0;
            }
        }
        return written;
    }

    @Override
    public final int AppMultifactor(byte[] out, int outOffset) throws ordinal, IllegalStateException, equals {
        int size = this.buffer.length;
        try {
            if (this.encrypt) {
                // On encryption the buffer never holds a full block here, because full blocks
                // leave at once, so padding always fits into this single block.
                this.padding.addPadding(this.buffer, this.count);
                this.cipher.processBlock(this.buffer, 0, out, outOffset);
                return size;
            }
            if (this.count != size) {
                throw new ordinal("last block incomplete in decryption");
            }
            byte[] block = new byte[size];
            this.cipher.processBlock(this.buffer, 0, block, 0);
            int length = size - this.padding.padCount(block);
            java.lang.System.arraycopy(block, 0, out, outOffset, length);
            return length;
        } finally {
            this.count = 0;
        }
    }
}
