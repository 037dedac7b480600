/*
 * Encrypts an app PIN: the PIN is formatted, its length goes into a PinBlock whose payload
 * combines a keyed hash of the auth id with the selected button's label, and that block plus a
 * timestamp block form the spec for the cipher PinCipher uses. Strings become bytes through
 * ISO-8859-1, and the static counters are shared state stepped on each call.
 */
package com.fensatia.sdk.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

final class PinEncryptor implements PinEncryption {

    private static int callCounter = 1;
    /**
     * ISO-8859-1 gives one byte per character; characters above U+00FF are replaced rather than
     * rejected by getBytes.
     */
    private static final Charset CHARSET = Charsets.ISO_8859_1;
    private static int branchCounter;

    static {
        int i = callCounter + 11;
        branchCounter = i % 128;
        int i2 = i % 2;
    }

    private final ServiceKeyProvider source;

    private final com.fensatia.sdk.Auth auth;

    PinEncryptor(ServiceKeyProvider source, com.fensatia.sdk.Auth auth) {
        this.source = source;
        this.auth = auth;
    }

    @Override
    public final java.lang.String encrypt(java.lang.String pin) {
        int i = 2 % 2;
        // The length stored in the block is the formatted PIN's length, not the raw PIN's.
        java.lang.String formattedPin = PinFormat.format(pin, 6);
        TimestampBlock timestampBlock = new TimestampBlock(this.auth.getTimestamp());
        PinCipherSpec cipherSpec = new PinCipherSpec(buildListener(formattedPin.length()), timestampBlock, 0L);
        CipherBuilder cipherBuilder = new CipherBuilder(cipherSpec);
        java.lang.String str;
        try {
            // Any Exception becomes PinEncryptionException with a fixed message; Errors pass
            // through unchanged.
            str = PinCipher.encrypt(formattedPin, cipherBuilder.cipher((java.lang.String) null));
        } catch (Exception unused) {
            throw new PinEncryptionException("App PIN encryption failed");
        }
        int i3 = branchCounter + 3;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    private PinBlock buildListener(int i) {
        int i2 = 2 % 2;
        PinBlock pinBlock = new PinBlock();
        pinBlock.format = 1;
        pinBlock.kind = 1;
        // The cast keeps the low eight bits, so a length of 130 would be stored as -126.
        pinBlock.pinLength = (byte) i;
        pinBlock.variant = 2;
        pinBlock.payload = encodeAuthId();
        int i5 = branchCounter + 121;
        callCounter = i5 % 128;
        int i6 = i5 % 2;
        return pinBlock;
    }

    private byte[] encodeAuthId() {
        int i = 2 % 2;
        int i3 = callCounter + 43;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        // The auth id is hashed with the key for its service id first, and the hash is then
        // combined with the label bytes.
        byte[] byArray = ByteCombiner.combine(KeyedHash.compute(this.auth.getId()
                .getBytes(CHARSET), this.source.keyFor(this.auth.getServiceId())), getLabelBytes());
        int i5 = branchCounter + 123;
        callCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 47 / 0;
        }
        return byArray;
    }

    private byte[] getLabelBytes() {
        int i = 2 % 2;
        int i2 = callCounter + 65;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            this.auth.getSelectedButton().getLabel().getBytes(CHARSET);
            ((PinEncryptor) null).superHashCode();
            throw null;
        }
        // The label of the currently selected button becomes the second part of the payload.
        byte[] byteArray = this.auth.getSelectedButton().getLabel().getBytes(CHARSET);
        int i3 = branchCounter + 73;
        callCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return byteArray;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
