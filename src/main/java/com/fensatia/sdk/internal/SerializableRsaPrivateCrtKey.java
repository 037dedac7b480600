/*
 * Wraps RSA CRT private key parameters so they can be written to a data stream, read back,
 * compared and checked for completeness. The no-argument constructor sets all eight values to
 * zero, which AppMultifactor rejects. An instance therefore counts as invalid until
 * valueOf(DataInputStream) replaces the parameters. The writer and reader must keep one field
 * order: modulus, public exponent, private exponent, p, q, dp, dq, qInv.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class SerializableRsaPrivateCrtKey extends getLabel {
    protected PrivateCrtKey rsaParameters;

    public SerializableRsaPrivateCrtKey() {
        BigInteger bigInteger = BigInteger.ZERO;
        this.rsaParameters = new PrivateCrtKey(bigInteger, bigInteger, bigInteger, bigInteger, bigInteger, bigInteger, bigInteger, bigInteger);
    }

    /**
     * Classes must match exactly; beyond the same parameter object, it compares isPrivate with
     * modulus, p, q, dp, dq and qInv.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SerializableRsaPrivateCrtKey serializableRsaPrivateCrtKey = (SerializableRsaPrivateCrtKey) obj;
        PrivateCrtKey rSAPrivateCrtKeyParameters = this.rsaParameters;
        return rSAPrivateCrtKeyParameters == serializableRsaPrivateCrtKey.rsaParameters || (rSAPrivateCrtKeyParameters != null && rSAPrivateCrtKeyParameters.isPrivate() == serializableRsaPrivateCrtKey.rsaParameters.isPrivate() && this.rsaParameters.modulus.equals(serializableRsaPrivateCrtKey.rsaParameters.modulus) && this.rsaParameters.p.equals(serializableRsaPrivateCrtKey.rsaParameters.p) && this.rsaParameters.q.equals(serializableRsaPrivateCrtKey.rsaParameters.q) && this.rsaParameters.dp.equals(serializableRsaPrivateCrtKey.rsaParameters.dp) && this.rsaParameters.dq.equals(serializableRsaPrivateCrtKey.rsaParameters.dq) && this.rsaParameters.qInv.equals(serializableRsaPrivateCrtKey.rsaParameters.qInv));
    }

    @Override
    public int hashCode() {
        PrivateCrtKey rsAPrivateCrtKeyParameters = this.rsaParameters;
        // Adds 395 to the parameters' hash, so a null parameter object hashes to 395.
        return (rsAPrivateCrtKeyParameters != null ? rsAPrivateCrtKeyParameters.hashCode() : 0) + 395;
    }

    @Override
    public java.lang.String toString() {
        return "SerializableRSAPrivateCrtKeyParameters{rSAPrivateCrtKeyParameters=" + this.rsaParameters + '}';
    }

    @Override
    public final void valueOf(DataOutputStream dataOutputStream) throws IOException {
        byte[] bArrToByteArray = this.rsaParameters.modulus.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray.length);
        dataOutputStream.write(bArrToByteArray);
        byte[] bArrToByteArray2 = this.rsaParameters.publicExponent.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray2.length);
        dataOutputStream.write(bArrToByteArray2);
        byte[] bArrToByteArray3 = this.rsaParameters.exponent.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray3.length);
        dataOutputStream.write(bArrToByteArray3);
        byte[] bArrToByteArray4 = this.rsaParameters.p.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray4.length);
        dataOutputStream.write(bArrToByteArray4);
        byte[] bArrToByteArray5 = this.rsaParameters.q.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray5.length);
        dataOutputStream.write(bArrToByteArray5);
        byte[] bArrToByteArray6 = this.rsaParameters.dp.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray6.length);
        dataOutputStream.write(bArrToByteArray6);
        byte[] bArrToByteArray7 = this.rsaParameters.dq.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray7.length);
        dataOutputStream.write(bArrToByteArray7);
        byte[] bArrToByteArray8 = this.rsaParameters.qInv.toByteArray();
        dataOutputStream.writeShort(bArrToByteArray8.length);
        dataOutputStream.write(bArrToByteArray8);
    }

    @Override
    public final void valueOf(DataInputStream dataInputStream) throws IOException {
        this.rsaParameters = new PrivateCrtKey(new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)), new BigInteger(ExternalizableTranslator.readShortLengthPrefixed(dataInputStream)));
    }

    @Override
    public final boolean AppMultifactor() {
        PrivateCrtKey rsAPrivateCrtKeyParameters = this.rsaParameters;
        return (rsAPrivateCrtKeyParameters == null || BigInteger.ZERO.equals(rsAPrivateCrtKeyParameters.exponent) || BigInteger.ZERO.equals(this.rsaParameters.modulus) || BigInteger.ZERO.equals(this.rsaParameters.publicExponent) || BigInteger.ZERO.equals(this.rsaParameters.p) || BigInteger.ZERO.equals(this.rsaParameters.q) || BigInteger.ZERO.equals(this.rsaParameters.dp) || BigInteger.ZERO.equals(this.rsaParameters.dq) || BigInteger.ZERO.equals(this.rsaParameters.qInv)) ? false : true;
    }
}
