/*
 * Bundles a subject and a CSR, both held as raw byte arrays, with a public key held as a
 * setAccessPoint and a private key held as a getLabel. It compares, hashes and prints them as one
 * value, and it writes and reads them in a fixed binary order: subject, CSR, public key, private
 * key. The reading valueOf replaces every field, so it can refill an object built with the
 * no-argument constructor. AppMultifactor() reports whether all four parts hold content.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that contains a subject and a certificate signing request.
 */
public class getRole extends getLabel
{
    /**
     * Both arrays start empty, so a default-built object can be hashed or written without an array
     * being null.
     */
    protected byte[] values = new byte[0], valueOf = new byte[0];
    protected setAccessPoint AppMultifactor;
    protected getLabel getAuthId;

    /**
     * The assignment to getAuthId compiles, so setAccessPoint is a subtype of getLabel, and both
     * keys start as fresh, separate instances.
     */
    public getRole()
    {
        AppMultifactor = new setAccessPoint();
        getAuthId = new setAccessPoint();
    }

    /**
     * The arrays and keys are kept by reference. Later changes the caller makes to the passed
     * arrays show through in this object.
     */
    public getRole(byte[] subject, byte[] csr, setAccessPoint publicKey, getLabel privateKey)
    {
        this.values = subject;
        this.valueOf = csr;
        this.AppMultifactor = publicKey;
        this.getAuthId = privateKey;
    }

    /**
     * @return the private key
     */
    public final getLabel getChallenge()
    {
        return getAuthId;
    }

    /**
     * @return the subject
     */
    public final byte[] values()
    {
        return values;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final getRole other = (getRole) obj;
        // The byte arrays are compared through PinConstraints.values, not by reference.
        if (!PinConstraints.values(this.values, other.values))
        {
            return false;
        }
        if (!PinConstraints.values(this.valueOf, other.valueOf))
        {
            return false;
        }
        // The keys match if they are the same reference, which includes both being null, or if
        // this key is non-null and equals the other.
        if (this.AppMultifactor != other.AppMultifactor && (this.AppMultifactor == null || !this.AppMultifactor.equals(other.AppMultifactor)))
        {
            return false;
        }
        if (this.getAuthId != other.getAuthId && (this.getAuthId == null || !this.getAuthId.equals(other.getAuthId)))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Byte arrays are hashed as a sum of bytes shifted by their position modulo 4
        int subjectHash = 0;
        for (int index = 0; index < values.length; index++)
        {
            // Since % binds tighter than <<, each byte is shifted by index % 4. For bytes
            // {1,2,3,4,5} the sum is 1+4+12+32+5=54. Bytes are signed, so negative bytes lower the
            // sum.
            subjectHash += values[index] << index % 4;
        }
        int csrHash = 0;
        for (int index = 0; index < valueOf.length; index++)
        {
            csrHash += valueOf[index] << index % 4;
        }
        // Each part is folded in as 17 * hash + part, starting from 3. A null key adds 0.
        int hash = 3;
        hash = 17 * hash + subjectHash;
        hash = 17 * hash + csrHash;
        hash = 17 * hash + (this.AppMultifactor != null ? this.AppMultifactor.hashCode() : 0);
        hash = 17 * hash + (this.getAuthId != null ? this.getAuthId.hashCode() : 0);
        return hash;
    }

    @Override
    public java.lang.String toString()
    {
        return "KeyDERSubjectCSRAsymmetricKeyPair{" + "subject=" + getMaxLength.getAuthId(values) + ", cSR=" + getMaxLength.getAuthId(valueOf) + ", publicKey=" + AppMultifactor + ", privateKey=" + getAuthId + '}';
    }

    /**
     * Write the object to the writer.
     *
     * @param writer the writer
     *
     * @throws IOException
     */
    @Override
    public final void valueOf(final DataOutputStream writer) throws IOException
    {
        // Each array is written as a two-byte length followed by its bytes. The reading valueOf
        // must consume the parts in exactly this order.
        writer.writeShort(values.length);
        writer.write(values);
        writer.writeShort(valueOf.length);
        writer.write(valueOf);
        AppMultifactor.valueOf(writer);
        // The private key is written through getPin.AppMultifactor rather than its own valueOf. It
        // is read back through the matching getChallenge call.
        getPin.AppMultifactor.values(writer, getAuthId);
    }

    /**
     * Read contents of the reader into the object.
     *
     * @param reader the reader
     *
     * @throws IOException
     */
    @Override
    public final void valueOf(final DataInputStream reader) throws IOException
    {
        values = ExternalizableTranslator.readShortLengthPrefixed(reader);
        valueOf = ExternalizableTranslator.readShortLengthPrefixed(reader);
        // A new public key object is created first, then filled from the stream.
        AppMultifactor = new setAccessPoint();
        AppMultifactor.valueOf(reader);
        // The object that getChallenge reads is cast to getLabel. The cast throws
        // ClassCastException if that object is some other type.
        getAuthId = (getLabel) getPin.AppMultifactor.getChallenge(reader);
    }

    /**
     * Returns whether all fields are populated.
     *
     * @return their state
     */
    @Override
    public final boolean AppMultifactor()
    {
        // True only when both arrays are non-null and non-empty and both keys are non-null and
        // report themselves populated.
        if (values != null && values.length > 0
                && valueOf != null && valueOf.length > 0
                && AppMultifactor != null && AppMultifactor.AppMultifactor()
                && getAuthId != null && getAuthId.AppMultifactor())
        {
            return true;
        }

        return false;
    }
}
