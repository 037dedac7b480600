/*
 * Encrypts and decrypts byte arrays with AES/GCM under the key held from construction, building a
 * new Cipher on every call. getAuthId passes the cipher's own IV with the output to
 * PinConstraints.valueOf, while getChallenge splits its input at byte 12 into IV and ciphertext.
 * Both run the data through process, which pulls it through a CipherInputStream.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher
        implements getVersion {
    /**
     * All instances share these counters. Each write adds an odd constant to the other counter
     * modulo 128, which keeps seedA odd and seedB even.
     */
    private static int seedA = 1;
    private static int seedB = 0;
    private final SecretKey key;

    public AesGcmCipher(SecretKey key) {
        super();
        this.key = key;
    }

    @Override
    public final synchronized byte[] getAuthId(byte clear[])
            throws Exception {
        byte[] result;
        Cipher cipher;
        int i = 2 % 2;
        int j = seedB + 61;
        seedA = j % 128;
        // With the starting values seedB is 0, so j is 61 and this branch runs; mode 1 is
        // Cipher.ENCRYPT_MODE.
        if (j % 2 != 0) {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, key);
            result = PinConstraints.valueOf(cipher.getIV(), process(clear, cipher));
        } else {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(0, key);
            result = PinConstraints.valueOf(cipher.getIV(), process(clear, cipher));
        }
        int k = seedB + 41;
        seedA = k % 128;
        int m = k % 2;
        return result;
    }

    @Override
    public final synchronized byte[] getChallenge(byte encrypted[])
            throws Exception {
        int i = 2 % 2;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // the first 12 bytes are the IV
        byte[] iv = PinConstraints.values(encrypted, 0, 12);
        // The tag length is 128 bits; opmode 2 below is Cipher.DECRYPT_MODE.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        cipher.init(2, key, spec);
        byte[] result = process(PinConstraints.getChallenge(encrypted, 12), cipher);
        int j = seedB + 1;
        seedA = j % 128;
        int k = j % 2;
        return result;
    }

    private static byte[] process(byte data[], Cipher c)
            throws IOException {
        int i = 2 % 2;
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        CipherInputStream cipherIn = new CipherInputStream(in, c);
        // The buffer is sized by getOutputSize and returned whole, so the result length is what
        // the cipher reports for this input rather than the count of bytes read.
        int outputSize = c.getOutputSize(data.length);
        byte[] out = new byte[outputSize];
        int offset = 0;
        int m = seedA + 23;
        seedB = m % 128;
        int n = m % 2;
        int read;
        while ((read = cipherIn.read(out, offset, outputSize)) != -1) {
            offset += read;
            int i2 = seedA + 49;
            seedB = i2 % 128;
            int i3 = i2 % 2;
        }
        in.close();
        return out;
    }
}
