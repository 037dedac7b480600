package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Vector;

/**
 * Keeps keys, certificates, blobs and raw data in a isTrustedCertificate (the keystore), each under an
 * Alias built from a byte or string path.
 */
public final class SecureSession {
	public static final Notify defaultNotify = new MultifactorConfig$FingerprintPolicy();
	public static final byte[] defaultBytes   = new byte[16];
	public static final getVersion  defaultVersion = new BiometricEnrolmentStatus(defaultBytes);
	protected final isTrustedCertificate delegate;

	public SecureSession() throws setOnGroupCollapseListener {
		this(defaultNotify, defaultVersion, "KeyStore");
	}

	private SecureSession(Notify delegateEnabled, getVersion keyGenerator, java.lang.String storageType) throws setOnGroupCollapseListener {
		this(buildNameValue(delegateEnabled, keyGenerator, storageType));
	}

    // The settings must exist before this(...) can be called
    private static NameValue buildNameValue(Notify delegateEnabled, getVersion keyGenerator, java.lang.String storageType) throws setOnGroupCollapseListener {
        NameValue pp = new NameValue();
        // A null policy leaves the record store manager as NameValue sets it on construction.
        if(delegateEnabled != null)
            pp.valueOf = delegateEnabled;
        pp.getAuthId = keyGenerator;
        pp.values = storageType;
        return pp;
    }

    public SecureSession(NameValue persistenceProvider) throws setOnGroupCollapseListener {
		delegate = new isTrustedCertificate(persistenceProvider);
	}

    /**
     * Generates a new key pair on every call and puts it, together with e1 and the signing
     * request, under keyAlias. Returns the request bytes.
     */
    public final byte[] sign(byte[] keyAlias, byte[] e1, int id) throws IOException, Exception {
        return this.signWith(keyAlias, e1, id, null);
    }

    private byte[] signWith(byte[] keyAlias, byte[] e1, int id, BigInteger[] rs) throws IOException, Exception {
        GeneratedKeyPair cp = fromString.getAuthId(id);
        byte[] e2 = DerSigner.sign(e1, cp, rs);
        Alias au = new Alias(keyAlias);
                getRole ks = new getRole(e1, e2, new setAccessPoint(cp.publicKey), new setAccessPoint(cp.privateKey));
        delegate.valueOf(au, ks);
        return e2;
    }

    public final void store(byte[] keyAlias, byte[] e1, byte[] e2, GeneratedKeyPair cp) throws IOException, Exception {
        Alias au = new Alias(keyAlias);
        getRole ks = new getRole(e1, e2, new setAccessPoint(cp.publicKey), new setAccessPoint(cp.privateKey));
        delegate.valueOf(au, ks);
    }

    /**
     * Returns false unless the alias holds a key pair entry (getRole) whose private key matches the public key
     * in e1. On a match, a CertificateWithPrivateKey holding e1 and the private key is put under the same
     * alias.
     */
    public final boolean verify(byte[] keyAlias, byte[] e1) throws setOnGroupCollapseListener, Exception {
        boolean result = false;
        Alias au = new Alias(keyAlias);
        getLabel n = delegate.getAuthId(au);
        if (n!=null && n instanceof getRole) {
            getRole ks = (getRole)n;
            // This is a direct cast, not an instanceof check as in getPrivateKey, so a non-RSA
            // private key entry throws here.
            setAccessPoint ecp = (setAccessPoint)ks.getChallenge();
            ks.values();
            result = verifySignature(e1, ecp.values());
            if (result) {
                delegate.valueOf(au, new CertificateWithPrivateKey(e1, ecp));
            }
        }
        return result;
    }

	/**
	 * Like the other getters, returns null when the alias is missing or holds a different entry
	 * type.
	 */
	public final byte[] getBlob(byte[] alias) throws setOnGroupCollapseListener {
		Alias au = new Alias(alias);
		getLabel n = delegate.getAuthId(au);
		if (n!=null && n instanceof KeyBytes)
			return ((KeyBytes)n).getBlob();
		return null;
	}

	/**
	 * Reads the RSA key from either a key pair entry (getRole) or a CertificateWithPrivateKey. Returns null for a
	 * missing alias, any other entry type, or a non-RSA key entry.
	 */
	public final AsymmetricKey getPrivateKey(byte[] path) throws  setOnGroupCollapseListener
	{
		AsymmetricKey result = null;
		Alias au = new Alias(path);
		getLabel n = delegate.getAuthId(au);
		if (n!=null) {
			if (n instanceof getRole) {
				getRole ks = (getRole)n;
				getLabel k = ks.getChallenge();
				if (k instanceof setAccessPoint) {
					result = ((setAccessPoint)k).values();
				}
			} else if (n instanceof CertificateWithPrivateKey) {
				CertificateWithPrivateKey kds = (CertificateWithPrivateKey)n;
				getLabel k = kds.getPrivateKey();
				if (k instanceof setAccessPoint) {
					result = ((setAccessPoint)k).values();
				}
			}
		}
		return result;
	}

    // Checks that the certificate's public key verifies a signature made with the stored key
    private static boolean verifySignature(byte[] e2, AsymmetricKey storedKey) throws IOException, Exception {
        Vector v0 = (Vector)new getChallenge(new ByteArrayInputStream(e2)).getAuthId(false);
        // The outer sequence must have exactly three elements, and the first of them is parsed as
        // the field list.
        if (v0.size()!=3) return false;
        Vector v1 = (Vector)new getChallenge(new ByteArrayInputStream(((byte[])v0.elementAt(0)))).getAuthId(false);
        if (v1.size()<6) return false;
        // An optional leading tagged element moves every later field one place right. i is 0 when
        // the element is present and -1 when it is absent, so i + 6 always selects the same field.
        int i = (new getChallenge(new ByteArrayInputStream(((byte[])v1.elementAt(0)))).getAuthId(false) instanceof values)? 0: -1;
        ByteArrayInputStream bais = new ByteArrayInputStream(((byte[])v1.elementAt(i + 6)));
        getChallenge asn1Inp = new getChallenge(bais);
        Vector v2 = (Vector)asn1Inp.getAuthId(true);
        getNameValues otherInfo = new getNameValues(v2);
        asn1Inp = new getChallenge(new ByteArrayInputStream((otherInfo.getChallenge)));
        v2 = ((Vector)asn1Inp.getAuthId(true));
        // An RSA public key is read as exactly two integers: modulus, then exponent.
        if (v2.size()!=2) return false;
        AsymmetricKey pubKey = new AsymmetricKey(false, (BigInteger)v2.elementAt(0), (BigInteger)v2.elementAt(1));
        // A fresh 32-byte random challenge is signed with the stored private key and checked with
        // the parsed public key. A key that does not match gives false.
        byte[] challenge = fromString.getChallenge(32);
        RsaSignatureAlgorithm digest = new RsaSignatureAlgorithm(new Sha256Digest());
        return fromString.AppMultifactor(digest, challenge, fromString.valueOf(digest, challenge, storedKey), pubKey);
    }

	/**
	 * Same null rules as getBlob, but the entry is taken out of the store (isTrustedCertificate.remove).
	 */
	public final byte[] lookupBlob(byte[] path) throws setOnGroupCollapseListener, IOException  {
		Alias au = new Alias(path);
		getLabel n = delegate.remove(au);
		if (n!=null && n instanceof KeyBytes)
			return ((KeyBytes)n).getBlob();
		return null;
	}

	public final CertificateRecord getCertificates(java.lang.String path) throws setOnGroupCollapseListener, IOException  {
		Alias au = new Alias(path);
		getLabel n = delegate.getAuthId(au);
		if (n!=null && n instanceof select)
			return ((select)n).getChallenge();
		return null;
	}

	public final void putCertificates(java.lang.String path, CertificateRecord certificate) throws setOnGroupCollapseListener, IOException  {
		Alias au = new Alias(path);
		delegate.valueOf(au, new select(certificate));
	}

	public final byte[] getData(byte[] path) throws  setOnGroupCollapseListener, IOException  {
		Alias au = new Alias(path);
		getLabel n = delegate.getAuthId(au);
		if (n!=null && n instanceof setPin)
			return ((setPin)n).getValue();
		return null;
	}

	public final void putData(byte[] path, byte[] value) throws setOnGroupCollapseListener, IOException  {
		Alias au = new Alias(path);
		delegate.valueOf(au, new setPin(value));
	}
}
