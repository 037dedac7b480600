/*
 * Static X.509 helpers that parse one or many certificates from encoded bytes, validate a
 * certificate path against caller-supplied anchors, compare public-key bytes, check validity
 * windows and collect serial numbers. The parsing helpers report failure as null or an empty list,
 * while the checking helpers report it by throwing.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class getTextAlignment {
    /**
     * Returns null instead of throwing when the bytes do not parse as a certificate.
     */
    public static X509Certificate getChallenge(byte[] encoded) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
        } catch (CertificateException unused) {
            return null;
        }
    }

    /**
     * Reads every certificate in the input; a null input and a parse error both give an empty
     * list, so callers cannot tell them apart.
     */
    public static List<Certificate> valueOf(byte[] encoded) {
        if (encoded == null) {
            return Collections.emptyList();
        }
        try {
            return new ArrayList(CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(encoded)));
        } catch (CertificateException unused) {
            return Collections.emptyList();
        }
    }

    /**
     * Each supplied certificate becomes a TrustAnchor with no name constraints, and revocation
     * checking is off. A null collection throws CertificateException, while an empty one makes the
     * PKIXParameters constructor throw InvalidAlgorithmParameterException.
     */
    public static void getAuthId(CertPath certPath, Collection<X509Certificate> collection) throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, CertPathValidatorException {
        CertPathValidator instance = CertPathValidator.getInstance(CertPathValidator.getDefaultType());
        if (collection != null) {
            HashSet hashSet = new HashSet();
            for (X509Certificate certificate : collection) {
                hashSet.add(new TrustAnchor(certificate, null));
            }
            PKIXParameters parameters = new PKIXParameters(hashSet);
            parameters.setRevocationEnabled(false);
            instance.validate(certPath, parameters);
            return;
        }
        throw new CertificateException("Could not load CA's");
    }

    /**
     * Throws unless the arrays match byte for byte; two null arrays count as equal.
     */
    public static void values(byte[] expected, byte[] actual) throws CertificateException {
        if (!Arrays.equals(expected, actual)) {
            throw new CertificateException("Incorrect PublicKey");
        }
    }

    /**
     * Checks validity one day ahead of now, so a certificate that expires within the next 24 hours
     * already fails with CertificateExpiredException; a certificate that is not an X509Certificate
     * fails with ClassCastException.
     */
    public static void getAuthId(Certificate certificate) throws CertificateNotYetValidException, CertificateExpiredException {
        ((X509Certificate) certificate).checkValidity(new Date(java.lang.System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
    }

    public static void valueOf(Certificate certificate, Date date) throws CertificateNotYetValidException, CertificateExpiredException {
        ((X509Certificate) certificate).checkValidity(date);
    }

    /**
     * Serial numbers keep the list order; an empty list gives an empty array.
     */
    public static BigInteger[] valueOf(List<X509Certificate> list) {
        int size = list.size();
        BigInteger[] serials = new BigInteger[size];
        for (int i = 0; i < size; i++) {
            serials[i] = list.get(i).getSerialNumber();
        }
        return serials;
    }
}
