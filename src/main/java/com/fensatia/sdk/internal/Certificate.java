/*
 * Parses a DER certificate chain from a stream, checks its signature against a cache of authority
 * keys, and exposes RSA encrypt, decrypt, sign and verify operations. The constructor reads the
 * first certificate and then recursively builds each remaining certificate in the stream before
 * validating the first. A valid self-issued authority, or a valid authority signed by a cached
 * one, is stored as a CacheEntry under its getCategory name. Lookup for a non-self-issued
 * certificate uses tbs.AppMultifactor. The cipher field is re-initialised by every process and
 * decrypt call before use.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class Certificate {

	public final BigInteger serialNumber;

	public final getTextBoxes tbs;

	public final java.lang.String commonName;

	public final AsymmetricKey privateKey;

	/**
	 * True only when the signature decrypted with the issuer's cached key, or with its own key
	 * when self-issued, carries a digest equal to the TBS hash.
	 */
	public final boolean valid;

	/**
	 * Whether this certificate was accepted into the cache path; for non-self-issued certificates
	 * it simply mirrors valid.
	 */
	public final boolean cached;

	/**
	 * Serial carried by the issuer's cache entry, which is the self-issued root's serial
	 * propagated down the chain; zero when not valid.
	 */
	public final BigInteger cachedSerial;

	/**
	 * -1 none, 1 client auth, 2 server auth, 3 self-issued authority.
	 */
	public final int certType;

	public AsymmetricKey publicKey;

	/**
	 * Shared across all instances and keyed by the TBS name fields; it is used directly only when
	 * the input stream holds a single certificate.
	 */
	private static Hashtable cache;

	protected getEnclosingClass cipher = new sin();

	static {
		cache = new Hashtable();
	}

	/**
	 * Right-aligns the serial in a 20-byte buffer, zero-padding on the left or dropping leading
	 * bytes when longer. Example: serial 256 gives {0x01,0x00}, copied into buffer[18..19]; a
	 * 21-byte array loses its first byte.
	 */
	public final byte[] serialNumberBytes() {
		final byte[] serialArray = serialNumber.toByteArray();
		final byte[] buffer = new byte[20];
		final int length = serialArray.length > 20 ? 20 : serialArray.length;
		java.lang.System.arraycopy(serialArray, serialArray.length - length, buffer, buffer.length - length, length);
		return buffer;
	}

	/**
	 * Equivalent to residentCache false, so a verified authority is not added to the cache.
	 */
	public Certificate(InputStream certStream, InputStream keyStream)
			throws Exception {
		this(certStream, keyStream, false);
	}

	public Certificate(InputStream certStream, InputStream keyStream,
			boolean residentCache) throws Exception {
		this(certStream, keyStream, residentCache, null);
	}

	/**
	 * keyStream and keyParam are mutually exclusive; passing both fails with a "Private key
	 * invalid" exception.
	 */
	public Certificate(final InputStream certStream,
			final InputStream keyStream, boolean residentCache,
			final AsymmetricKey keyParam) throws Exception {
		this(certStream, keyStream, residentCache, keyParam, null);
	}

	private Certificate(InputStream certStream, InputStream keyStream,
			boolean residentCache, AsymmetricKey keyParam, Hashtable certCache)
			throws Exception {

		Vector seq = null;

		Auth basicConstraints = null;

		AbstractList eku = null;

		seq = (Vector) new com.fensatia.sdk.internal.getChallenge(
				certStream).getAuthId(false);

		// Bytes left after the first certificate are treated as further chain certificates.
		// Example: for leaf, intermediate, root, the recursion validates root first, then
		// intermediate, then leaf, so issuers must follow their subjects in the stream.
		if (certStream.available() > 0) {

			// Chain certificates go into a per-call copy of the static cache, leaving the shared
			// cache untouched.
			if (certCache == null) {
				certCache = new Hashtable();

				Enumeration en = cache.keys();

				while (en.hasMoreElements()) {
					java.lang.Object oldUid = en.nextElement();
					certCache.put(oldUid, cache.get(oldUid));
				}
			}

			while (certStream.available() > 0) {
				new Certificate(certStream, null, true, null, certCache);
			}
		}

		// Checked only after the trailing certificates have been consumed and cached.
		if (seq.size() != 3) {

			throw new IllegalArgumentException(
					"sequence wrong size for a certificate");
		}

		byte[] tbsArray = (byte[]) seq.elementAt(0);

		ByteArrayInputStream tbsStream = new ByteArrayInputStream(tbsArray);
		this.tbs = new getTextBoxes(
				(Vector) new com.fensatia.sdk.internal.getChallenge(
						tbsStream).getAuthId());

		byte[] bufX509SigAlg = (byte[]) seq.elementAt(1);

		ByteArrayInputStream x509SigAlg = new ByteArrayInputStream(bufX509SigAlg);

		Vector x509Algorithm = (Vector) new com.fensatia.sdk.internal.getChallenge(
				x509SigAlg).getAuthId(true);

		byte[] bufX509SigValue = (byte[]) seq.elementAt(2);

		ByteArrayInputStream x509SigValue = new ByteArrayInputStream(
				bufX509SigValue);

		byte[] x509Signature = (byte[]) new com.fensatia.sdk.internal.getChallenge(
				x509SigValue).getAuthId(true);

		byte[] digest = null;

		// With no algorithm sequence the digest stays null and no algorithm match is enforced.
		if (x509Algorithm != null) {

			java.lang.String sigAlgorithm = new getCategory(x509Algorithm).valueOf;

			// The outer signature algorithm must equal the one declared inside the TBS.
			if (!tbs.valueOf.valueOf.equals(sigAlgorithm)) {
				throw new Exception("X509 and TBS signature algorithm mismatch.");
			}

			Digest eng = null;

			if (sigAlgorithm.equals("1.2.840.113549.1.1.4")) {

				eng = new MessageDigestAdapter("MD5");

			} else if (sigAlgorithm.equals("1.2.840.113549.1.1.5")) {

				eng = new MessageDigestAdapter("SHA-1");

			} else if (sigAlgorithm.equals("1.2.840.113549.1.1.11")) {

				eng = new Sha256Digest();

			} else if (sigAlgorithm.equals("1.2.840.113549.1.1.12")) {

				eng = new MessageDigestAdapter("SHA-384");

			} else if (sigAlgorithm.equals("1.2.840.113549.1.1.13")) {

				eng = new MessageDigestAdapter("SHA-512");

			} else {
				throw new Exception("Unsupported hashing algorithm.");
			}

			// Hashes the raw TBS bytes exactly as read, so the digest covers the signed encoding.
			digest = new byte[eng.getDigestSize()];

			eng.update(tbsArray, 0, tbsArray.length);

			eng.doFinal(digest);
		}

		serialNumber = tbs.getAuthId;

		// Only the order of the two dates is checked here, not the current time; getChallenge
		// becomes notBefore and getId notAfter in CacheEntry.
		if (tbs.getChallenge.getTime() > tbs.getId.getTime()) {

			throw new Exception("Start date larger than end date.");
		}

		// Null when the name has no common-name attribute.
		commonName = (java.lang.String) tbs.getCategory.pairs
				.get("2.5.4.3");

		// Only the rsaEncryption key algorithm is accepted.
		if (!"1.2.840.113549.1.1.1".equals(tbs.Auth.valueOf.valueOf)) {

			throw new Exception("Unsupported asymmetric encryption.");
		}

		byte[] keyArray = tbs.Auth.getChallenge;

		ByteArrayInputStream publicKeyStream = new ByteArrayInputStream(keyArray);

		Vector publicKey = (Vector) new com.fensatia.sdk.internal.getChallenge(
				publicKeyStream).getAuthId(true);

		// The key must be exactly modulus then exponent, read at the end of the constructor.
		if (publicKey.size() != 2) {
			java.lang.String msg = (new StringBuilder("Bad key sequence size: "))
					.append(publicKey.size()).toString();
			throw new IllegalArgumentException(msg);
		}

		// -1 when the extension is absent, 0 for an authority, 1 otherwise
		int caState = -1;

		// -1 when the extension is absent, 0 when bit 4 is set, 1 otherwise
		int keyUsageState = -1;

		// -1 unset, 1 client auth, 2 server auth, 3 self-issued authority
		int usage = -1;

		// Extensions are read only when tbs.values is 3 and an extension map is present; otherwise
		// all three states stay -1.
		if (tbs.values == 3 && tbs.getTimestamp != null) {

			getTimestamp ext = (getTimestamp) tbs.getTimestamp.getChallenge
					.get("2.5.29.19");

			if (ext != null) {

				byte[] buf = ext.values;
				ByteArrayInputStream stream = new ByteArrayInputStream(buf);
				Vector vector = (Vector) new com.fensatia.sdk.internal.getChallenge(
						stream).getAuthId();
				basicConstraints = new Auth(vector);
				// Basic constraints with result true mark an authority (0); absence (-1) is also
				// treated as authority-eligible by isAtMostZero.
				caState = !basicConstraints.result ? 1 : 0;

			} else {
				caState = -1;
			}

			ext = (getTimestamp) tbs.getTimestamp.getChallenge
					.get("2.5.29.15");

			if (ext != null) {

				byte[] buf = ext.values;
				ByteArrayInputStream stream = new ByteArrayInputStream(buf);
				byte[] keyUsageBits = (byte[]) new com.fensatia.sdk.internal.getChallenge(
						stream).getAuthId();
				int usageBits = (new getText(keyUsageBits)).values;
				keyUsageState = (usageBits & 4) > 0 ? 0 : 1;

			} else {
				keyUsageState = -1;
			}

			ext = (getTimestamp) tbs.getTimestamp.getChallenge
					.get("2.5.29.37");

			if (ext != null) {

				byte[] buf = ext.values;
				ByteArrayInputStream stream = new ByteArrayInputStream(buf);
				Vector vector = (Vector) new com.fensatia.sdk.internal.getChallenge(
						stream).getAuthId();
				eku = (new getTitle(vector)).getAuthId;
				// Checks for the server-auth and client-auth extended key usage identifiers.
				boolean isServerAuth = isNonNegative(eku.indexOf("1.3.6.1.5.5.7.3.1"));
				boolean isClientAuth = isNonNegative(eku.indexOf("1.3.6.1.5.5.7.3.2"));

				if (isServerAuth && isClientAuth) {
					throw new Exception("Marked as company and user certificate.");
				}

				// Server auth overrides client auth; since both together already threw, a list
				// with only client auth yields 1 and only server auth yields 2.
				usage = isClientAuth ? 1 : -1;

				usage = isServerAuth ? 2 : usage;

			} else {
				usage = -1;
			}

		} else {
			caState = -1;
			usage = -1;
			keyUsageState = -1;
		}

		// Any failure in this block, including the both-parameters check, is rethrown with a
		// "Private key invalid: " prefix.
		try {

			if (keyStream != null && keyParam != null) {
				throw new Exception(
						"Both the private key parameters are set; binary and object.");
			}

			if (keyStream != null) {

				Vector keyInfo = (Vector) new com.fensatia.sdk.internal.getChallenge(
						keyStream).getAuthId(true);
				// Element 2 of the outer key sequence holds the encoded RSA private key, whose
				// fields are version, n, e, d, p, q, dp, dq, qInv.
				byte[] keyBytes = (byte[]) keyInfo.elementAt(2);
				ByteArrayInputStream keyBytesStream = new ByteArrayInputStream(keyBytes);
				Vector keySeq = (Vector) new com.fensatia.sdk.internal.getChallenge(
						keyBytesStream).getAuthId(true);
				BigInteger versionNumber = (BigInteger) keySeq.elementAt(0);
				int version = versionNumber.intValue();
				if (version != 0 && version != 1) {

					throw new IllegalArgumentException(
							"wrong version for RSA private key");

				} else {

					BigInteger modulus = (BigInteger) keySeq.elementAt(1);
					BigInteger publicExponent = (BigInteger) keySeq.elementAt(2);
					BigInteger privateExponent = (BigInteger) keySeq.elementAt(3);
					BigInteger prime1 = (BigInteger) keySeq.elementAt(4);
					BigInteger prime2 = (BigInteger) keySeq.elementAt(5);
					BigInteger exponent1 = (BigInteger) keySeq.elementAt(6);
					BigInteger exponent2 = (BigInteger) keySeq.elementAt(7);
					BigInteger coefficient = (BigInteger) keySeq.elementAt(8);
					this.privateKey = new PrivateCrtKey(modulus, publicExponent, privateExponent, prime1,
							prime2, exponent1, exponent2, coefficient);

				}
			} else if (keyParam != null) {

				this.privateKey = keyParam;

			} else {

				this.privateKey = null;
			}

		} catch (Exception e) {
			java.lang.String msg = (new StringBuilder("Private key invalid: "))
					.append(e.getMessage()).toString();
			throw new Exception(msg);
		}

		BigInteger modulus = (BigInteger) publicKey.elementAt(0);
		BigInteger exponent = (BigInteger) publicKey.elementAt(1);

		this.publicKey = new AsymmetricKey(false, modulus, exponent);

		// A non-null certCache means this call is part of a multi-certificate stream.
		Dictionary cacheToUse = certCache == null ? cache : certCache;

		// Self-issued when both name fields match; it must also be an authority or lack basic
		// constraints.
		if (tbs.AppMultifactor.equals(tbs.getCategory)
				&& isAtMostZero(caState)) {

			CacheEntry selfEntry = new CacheEntry(this.publicKey,
					tbs.getChallenge, tbs.getId,
					tbs.getAuthId);

			this.valid = verifySignature(selfEntry, digest, x509Signature);

			// Key usage absent or with the tested bit set is required before a self-issued
			// certificate is cached.
			if (isAtMostZero(keyUsageState)) {

				if (!residentCache) {
					this.cached = false;
				} else {
					this.cached = this.valid;
					if (this.valid) {
						cacheToUse.put(tbs.AppMultifactor, selfEntry);
					}
				}

			} else {

				this.cached = false;
			}

			if (this.valid) {
				this.cachedSerial = selfEntry.serial;
			} else {
				this.cachedSerial = BigInteger.ZERO;
			}

			usage = 3;

		} else {

			// The issuer key must already be cached, either from earlier resident construction or
			// from later certificates in this stream.
			Certificate.CacheEntry cacheEntry = (Certificate.CacheEntry) cacheToUse
					.get(tbs.AppMultifactor);

			if (cacheEntry != null) {

				this.valid = verifySignature(cacheEntry, digest, x509Signature);

				// Only authorities enter the cache, keyed by their own name and inheriting the
				// issuer entry's serial.
				if (this.valid && residentCache && isAtMostZero(caState)) {

					CacheEntry newEntry = new CacheEntry(this.publicKey,
							tbs.getChallenge, tbs.getId,
							cacheEntry.serial);

					cacheToUse.put(tbs.getCategory, newEntry);
				}

			} else {
				this.valid = false;
			}

			if (this.valid) {
				this.cachedSerial = cacheEntry.serial;
			} else {
				this.cachedSerial = BigInteger.ZERO;
			}

			this.cached = this.valid;
		}

		this.certType = usage;

	}

	/**
	 * encipher selects direction; the public key is used, so false recovers data enciphered with
	 * the private key.
	 */
	public final byte[] process(boolean encipher, byte[] buf) throws Exception {

		this.cipher.AppMultifactor(encipher, new RandomSource(this.publicKey,
				fromString.valueOf()));

		return this.cipher.getAuthId(buf, 0, buf.length);
	}

	/**
	 * Signs with the private key.
	 */
	public final byte[] sign(Digest digest, byte[] data) throws Exception {

		return fromString.valueOf(new RsaSignatureAlgorithm(digest), data, new RandomSource(
				this.privateKey, fromString.valueOf()));
	}

	public final boolean verify(Digest digest, byte[] data, byte[] signature)
			throws Exception {

		return fromString.AppMultifactor(new RsaSignatureAlgorithm(digest),
				data, signature, new RandomSource(publicKey,

		fromString.valueOf()));
	}

	/**
	 * Uses the private key in the deciphering direction on the whole input.
	 */
	public final byte[] decrypt(byte[] input) throws Exception {

		this.cipher.AppMultifactor(false,

		new RandomSource(this.privateKey,

		fromString.valueOf()));

		return this.cipher.getAuthId(input, 0, input.length);
	}

	/**
	 * Returns false for a null key or a digest length mismatch, but throws when lengths match and
	 * bytes differ. Element 1 of the decrypted digest structure is the embedded hash.
	 */
	private static boolean verifySignature(final CacheEntry key,
			final byte[] digest, final byte[] value) throws Exception {

		getEnclosingClass rsa = null;

		byte[] possibleDigest = null;

		if (key != null) {

			try {
				rsa = new sin();
				rsa.AppMultifactor(false, key.publicKey);
				possibleDigest = rsa.getAuthId(value, 0, value.length);
			} catch (Exception e) {
				throw new Exception("Signature decryption fail");
			}

		} else {
			return false;
		}

		ByteArrayInputStream digestInfo = new ByteArrayInputStream(
				possibleDigest);

		Vector seq = (Vector) new com.fensatia.sdk.internal.getChallenge(
				digestInfo).getAuthId(true);

		byte[] digest2 = (byte[]) (seq.elementAt(1));

		if (digest.length != digest2.length) {
			return false;
		}

		int i = 0;

		while (i < digest.length && digest[i] == digest2[i]) {
			i++;
		}

		if (i != digest.length) {
			throw new Exception("Signature does not match");
		}

		return true;
	}

	private static boolean isAtMostZero(int i) {
		return i <= 0;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	/**
	 * Non-static inner class holding the key, validity dates and inherited serial stored in the
	 * cache.
	 */
	final class CacheEntry {

		public CacheEntry(AsymmetricKey publicParam, Date notBeforeParam,
				Date notAfterParam, BigInteger serialParam) {
			this.publicKey = publicParam;
			this.notBefore = notBeforeParam;
			this.notAfter = notAfterParam;
			this.serial = serialParam;
		}

		// @formatter:off
		public final AsymmetricKey publicKey;

		public final Date notBefore;

		public final Date notAfter;

		public final BigInteger serial;
		// @formatter:on

	}

}
