/*
 * Serializes keystore entries as a one-byte type tag followed by the entry's own data. Reading
 * takes the tag, creates an empty entry of that class and lets it read its data. AppMultifactor is
 * a shared instance, and the class keeps no state.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes a keystore entry with a leading type byte and reads it back as an entry of that type.
 */
public final class getPin {
    public static final getPin AppMultifactor = new getPin();

    /**
     * These tags are written to the stream, so values and getChallenge must keep the same mapping,
     * or stored entries are read back as the wrong class.
     */
    private static final int KEY_BYTES = 1;
    private static final int CERTIFICATE = 2;
    private static final int RSA_KEY = 3;
    private static final int KEY_PAIR = 4;
    private static final int CERTIFICATE_WITH_KEY = 5;
    private static final int SESSION = 6;

    public void values(DataOutputStream out, getLabel entry) throws IOException {
        final int type;
        // When an entry matches more than one instanceof test, the first match sets its tag, so
        // the order of the tests matters.
        if (entry instanceof CertificateWithPrivateKey) {
            type = CERTIFICATE_WITH_KEY;
        } else if (entry instanceof setPin) {
            type = CERTIFICATE;
        } else if (entry instanceof KeyBytes) {
            type = KEY_BYTES;
        } else if (entry instanceof setAccessPoint) {
            type = RSA_KEY;
        } else if (entry instanceof getRole) {
            type = KEY_PAIR;
        } else if (entry instanceof select) {
            type = SESSION;
        } else {
            // A null entry also ends here, because instanceof is false for null.
            throw new IOException("Unknown keystore entry: " + entry);
        }
        out.writeByte(type);
        entry.valueOf(out);
    }

    public java.lang.Object getChallenge(DataInputStream in) throws IOException {
        final getLabel entry;
        // A byte of 0 or above 6 throws IOException before any entry data is read.
        final int type = in.readUnsignedByte();
        switch (type) {
            case KEY_BYTES:
                entry = new KeyBytes();
                break;
            case CERTIFICATE:
                entry = new setPin();
                break;
            case RSA_KEY:
                entry = new setAccessPoint();
                break;
            case KEY_PAIR:
                entry = new getRole();
                break;
            case CERTIFICATE_WITH_KEY:
                entry = new CertificateWithPrivateKey();
                break;
            case SESSION:
                entry = new select();
                break;
            default:
                throw new IOException("Unknown keystore entry type: " + type);
        }
        entry.valueOf(in);
        // The entry is returned as Object, so a caller needs a cast to use it as getLabel.
        return entry;
    }
}
