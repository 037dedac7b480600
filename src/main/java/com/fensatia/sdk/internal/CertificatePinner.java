/*
 * Keeps an alias, a key and an owner together as one record and moves it through data streams.
 * writeTo emits the alias and then the key. readFrom accepts that layout and also an older one
 * marked by a leading zero byte, where the key is rebuilt from a certificate and key bytes.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CertificatePinner implements EmCert {


    // alias
    protected Alias values = new Alias();


    // key
    protected getLabel valueOf = new setPin();


    // owner
    protected fromCode getChallenge = new fromCode(this);


    public CertificatePinner() {

    }

    /**
     * Only alias and key are replaced; the owner remains the default one built around this record.
     */
    public CertificatePinner(Alias a, getLabel pk) {
        values = a;
        valueOf = pk;
    }


    public final Alias AppMultifactor() {
        return values;
    }


    public final getLabel valueOf() {
        return valueOf;
    }


    public final void values(getLabel key) {
        this.valueOf = key;
    }


    public final fromCode getChallenge() {
        return getChallenge;
    }


    public final void getAuthId(fromCode owner) {
        this.getChallenge = owner;
    }


    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        values.writeTo(out);


        getPin.AppMultifactor.values(out, valueOf);
    }


    @Override
    public final void readFrom(DataInputStream in) throws IOException {


        // Parsing runs on the in-memory bytes returned by readAll rather than on the outer stream.
        byte[] blob = ExternalizableTranslator.readAll(in);
        DataInputStream din = new DataInputStream(new ByteArrayInputStream(blob));


        try {
            // The length is read unsigned, so a newer-layout alias can be 1 to 255 bytes long.
            int aliasLength = din.readUnsignedByte();


            // a zero length marks the older record layout
            if (aliasLength == 0) {
                // These three bytes, and the int after the alias, are read only to move past them;
                // their values are discarded.
                din.readByte();
                din.readByte();
                din.readByte();
                values = new Alias(din.readUTF());
                din.readInt();
                valueOf = new CertificateWithPrivateKey(ExternalizableTranslator.readShortLengthPrefixed(din), new KeyBytes(ExternalizableTranslator.readShortLengthPrefixed(din)));
            } else {
                byte[] aliasBytes = new byte[aliasLength];
                din.readFully(aliasBytes);
                values = new Alias(aliasBytes);
                // A result that is not a getLabel fails the cast, which the catch below turns into
                // an IOException.
                valueOf = (getLabel) getPin.AppMultifactor.getChallenge(din);
            }
        } catch (Exception e) {
            // Failures are printed and rethrown, so a partly read record (new alias, old key) is
            // not taken as read.
            java.lang.System.out.println("KeyRecord Exception> " + e.getMessage());
            throw new IOException(e.getMessage());
        }
    }


    /**
     * A null alias, an alias without a value, a null key, or a key whose AppMultifactor() is false
     * each give false.
     */
    public final boolean getAuthId() {
        return !(values == null || !values.hasValue()) && !(valueOf == null || !valueOf.AppMultifactor());
    }


    @Override
    public final java.lang.String toString() {
        return "KeyRecord{" +
                "alias=" + values +
                ", key=" + valueOf +
                '}';
    }
}
