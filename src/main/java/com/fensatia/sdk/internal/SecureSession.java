package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Vector;

/**
 * Keeps keys, certificates, blobs and raw data in an EntryStore, each under an
 * Alias built from a byte or string path.
 */
public final class SecureSession {
	public static final Notify defaultNotify = new MultifactorConfig$FingerprintPolicy();
	public static final byte[] defaultBytes   = new byte[16];
	public static final KeySource  defaultVersion = new BiometricEnrolmentStatus(defaultBytes);
	protected final EntryStore delegate;

	public SecureSession() throws EntryStoreException {
		this(defaultNotify, defaultVersion, "KeyStore");
	}

	private SecureSession(Notify delegateEnabled, KeySource keyGenerator, java.lang.String storageType) throws EntryStoreException {
		this(buildNameValue(delegateEnabled, keyGenerator, storageType));
	}

    // The settings must exist before this(...) can be called
    private static NameValue buildNameValue(Notify delegateEnabled, KeySource keyGenerator, java.lang.String storageType) throws EntryStoreException {
        NameValue pp = new NameValue();
        // A null policy leaves notifyPolicy as NameValue sets it on construction.
        if(delegateEnabled != null)
            pp.notifyPolicy = delegateEnabled;
        pp.keySource = keyGenerator;
        pp.storeType = storageType;
        return pp;
    }

    public SecureSession(NameValue persistenceProvider) throws EntryStoreException {
		delegate = new EntryStore(persistenceProvider);
	}

    /**
     * Generates a new key pair on every call and puts it, together with e1 and the signing
     * request, under keyAlias. Returns the request bytes.
     */
    public final byte[] sign(byte[] keyAlias, byte[] e1, int id) throws IOException, Exception {
        return this.signWith(keyAlias, e1, id, null);
    }

    private byte[] signWith(byte[] keyAlias, byte[] e1, int id, BigInteger[] rs) throws IOException, Exception {
        CryptoContext cp = RsaCrypto.generateKeyPair(id);
        byte[] e2 = SigningRequest.create(e1, cp, rs);
        Alias au = new Alias(keyAlias);
        // Both keys are cast to RsaKeyParameters, so a CryptoContext holding other key types
        // throws ClassCastException.
        KeyPairEntry ks = new KeyPairEntry(e1, e2, new RsaKeyEntry((RsaKeyParameters)cp.publicKey), new RsaKeyEntry((RsaKeyParameters)cp.privateKey));
        delegate.put(au, ks);
        return e2;
    }

    public final void store(byte[] keyAlias, byte[] e1, byte[] e2, CryptoContext cp) throws IOException, Exception {
        Alias au = new Alias(keyAlias);
        KeyPairEntry ks = new KeyPairEntry(e1, e2, new RsaKeyEntry((RsaKeyParameters)cp.publicKey), new RsaKeyEntry((RsaKeyParameters)cp.privateKey));
        delegate.put(au, ks);
    }

    /**
     * Returns false unless the alias holds a KeyPairEntry whose private key matches the public key
     * in e1. On a match, a CertifiedKeyEntry holding e1 and the private key is put under the same
     * alias.
     */
    public final boolean verify(byte[] keyAlias, byte[] e1) throws EntryStoreException, Exception {
        boolean result = false;
        Alias au = new Alias(keyAlias);
        StoreEntry n = delegate.get(au);
        if (n!=null && n instanceof KeyPairEntry) {
            KeyPairEntry ks = (KeyPairEntry)n;
            // This is a direct cast, not an instanceof check as in getPrivateKey, so a non-RSA
            // private key entry throws here.
            RsaKeyEntry ecp = (RsaKeyEntry)ks.getPrivateKeyEntry();
            ks.getEncoded();
            result = verifySignature(e1, ecp.getKey());
            if (result) {
                delegate.put(au, new CertifiedKeyEntry(e1, ecp));
            }
        }
        return result;
    }

	/**
	 * Like the other getters, returns null when the alias is missing or holds a different entry
	 * type.
	 */
	public final byte[] getBlob(byte[] alias) throws EntryStoreException {
		Alias au = new Alias(alias);
		StoreEntry n = delegate.get(au);
		if (n!=null && n instanceof BlobEntry)
			return ((BlobEntry)n).getBlob();
		return null;
	}

	/**
	 * Reads the RSA key from either a KeyPairEntry or a CertifiedKeyEntry. Returns null for a
	 * missing alias, any other entry type, or a non-RSA key entry.
	 */
	public final RsaKeyParameters getPrivateKey(byte[] path) throws  EntryStoreException
	{
		RsaKeyParameters result = null;
		Alias au = new Alias(path);
		StoreEntry n = delegate.get(au);
		if (n!=null) {
			if (n instanceof KeyPairEntry) {
				KeyPairEntry ks = (KeyPairEntry)n;
				StoreEntry k = ks.getPrivateKeyEntry();
				if (k instanceof RsaKeyEntry) {
					result = ((RsaKeyEntry)k).getKey();
				}
			} else if (n instanceof CertifiedKeyEntry) {
				CertifiedKeyEntry kds = (CertifiedKeyEntry)n;
				StoreEntry k = kds.getKeyEntry();
				if (k instanceof RsaKeyEntry) {
					result = ((RsaKeyEntry)k).getKey();
				}
			}
		}
		return result;
	}

    // Checks that the certificate's public key verifies a signature made with the stored key
    private static boolean verifySignature(byte[] e2, RsaKeyParameters storedKey) throws IOException, Exception {
        Vector v0 = (Vector)new Asn1Reader(new ByteArrayInputStream(e2)).readObject(false);
        // The outer sequence must have exactly three elements, and the first of them is parsed as
        // the field list.
        if (v0.size()!=3) return false;
        Vector v1 = (Vector)new Asn1Reader(new ByteArrayInputStream(((byte[])v0.elementAt(0)))).readObject(false);
        if (v1.size()<6) return false;
        // An optional leading tagged element moves every later field one place right. i is 0 when
        // the element is present and -1 when it is absent, so i + 6 always selects the same field.
        int i = (new Asn1Reader(new ByteArrayInputStream(((byte[])v1.elementAt(0)))).readObject(false) instanceof Asn1TaggedObject)? 0: -1;
        ByteArrayInputStream bais = new ByteArrayInputStream(((byte[])v1.elementAt(i + 6)));
        Asn1Reader asn1Inp = new Asn1Reader(bais);
        Vector v2 = (Vector)asn1Inp.readObject(true);
        PublicKeyInfo otherInfo = new PublicKeyInfo(v2);
        asn1Inp = new Asn1Reader(new ByteArrayInputStream((otherInfo.keyData)));
        v2 = ((Vector)asn1Inp.readObject(true));
        // An RSA public key is read as exactly two integers: modulus, then exponent.
        if (v2.size()!=2) return false;
        RsaKeyParameters pubKey = new RsaKeyParameters(false, (BigInteger)v2.elementAt(0), (BigInteger)v2.elementAt(1));
        // A fresh 32-byte random challenge is signed with the stored private key and checked with
        // the parsed public key. A key that does not match gives false.
        byte[] challenge = RsaCrypto.randomBytes(32);
        DigestAdapter digest = new DigestAdapter(new Sha256Digest());
        return RsaCrypto.verify(digest, challenge, RsaCrypto.sign(digest, challenge, storedKey), pubKey);
    }

	/**
	 * Same null rules as getBlob, but the read goes through EntryStore.lookup instead of get.
	 */
	public final byte[] lookupBlob(byte[] path) throws EntryStoreException, IOException  {
		Alias au = new Alias(path);
		StoreEntry n = delegate.lookup(au);
		if (n!=null && n instanceof BlobEntry)
			return ((BlobEntry)n).getBlob();
		return null;
	}

	public final CertificateRecord getCertificates(java.lang.String path) throws EntryStoreException, IOException  {
		Alias au = new Alias(path);
		StoreEntry n = delegate.get(au);
		if (n!=null && n instanceof CertificatesEntry)
			return ((CertificatesEntry)n).getCertificates();
		return null;
	}

	public final void putCertificates(java.lang.String path, CertificateRecord certificate) throws EntryStoreException, IOException  {
		Alias au = new Alias(path);
		delegate.put(au, new CertificatesEntry(certificate));
	}

	public final byte[] getData(byte[] path) throws  EntryStoreException, IOException  {
		Alias au = new Alias(path);
		StoreEntry n = delegate.get(au);
		if (n!=null && n instanceof DataEntry)
			return ((DataEntry)n).getData();
		return null;
	}

	public final void putData(byte[] path, byte[] value) throws EntryStoreException, IOException  {
		Alias au = new Alias(path);
		delegate.put(au, new DataEntry(value));
	}
}
