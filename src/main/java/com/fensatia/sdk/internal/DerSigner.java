package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/* Creates digitally signed certificate requests. */
public final class DerSigner {

	/**
	 * Signs a PKCS #10 certification request using SHA-256 with RSA signing.
	 * 
	 * @param csrInfo The subject's distinguished name in ASN.1 DER format.
	 * @param keys The key pair whose public key is placed in the request and
	 *        whose private key signs it.
	 * @param attributes Values for the custom extension, or null for none.
	 * @return A signed certification request in ASN.1 (X.509) DER format.
	 * @throws Exception When the encoding or signing fails.
	 */
	public static byte[] sign(
		byte[] csrInfo, GeneratedKeyPair keys, BigInteger[] attributes) throws Exception {
		return (sign(csrInfo,
			encodeKeyInfoSequence(keys.publicKey),
			attributes, new RsaSignatureAlgorithm(
			new Sha256Digest()), new RandomSource(keys.privateKey,
			new java.security.SecureRandom())));
	}

	/**
	 * Signs a PKCS #10 certification request.
	 * 
	 * @param csrInfo The subject's distinguished name in ASN.1 (X.509) DER
	 *        format.
	 * @param keyInfo The public key information in ASN.1 (X.509)
	 *        SubjectPublicKeyInfo format.
	 * @param attributes Values for the custom extension. Pass in null or an
	 *        empty array to leave out the attributes.
	 * @param signatureAlgorithm The raw signing algorithm to use.
	 * @param signatureParams The signature parameters to use.
	 * @return A signed certification request in ASN.1 (X.509) DER format.
	 */
	public static byte[] sign(byte[] csrInfo, byte[] keyInfo,
		BigInteger[] attributes, SignatureEngine signatureAlgorithm,
		CipherParameters signatureParams) throws Exception {
		/* Wrap the plain request. */
		final byte[] requestInfo = encodeRequestInfo(csrInfo, keyInfo,
			attributes);

		/* Construct a raw signature with the ASN.1 (X.509) DER token. */
		final ByteArrayOutputStream signatureBytes = new ByteArrayOutputStream();
		// The signature is encoded in its own stream, because it is appended only after the
		// algorithm identifier.
		final DerOutputStream signatureDer = new DerOutputStream(
			signatureBytes);

		// As CryptoHelper.sign: set up for signing, feed the request info, sign.
		signatureAlgorithm.valueOf(true, signatureParams);
		signatureAlgorithm.getAuthId(requestInfo, requestInfo.length);
		signatureDer.writeBitString(signatureAlgorithm.getAuthId());
		signatureDer.flush();

		/* Construct the signed certification request. */
		final ByteArrayOutputStream csrBytes = new ByteArrayOutputStream();
		final DerOutputStream csrDer = new DerOutputStream(csrBytes);
		// The AlgorithmIdentifier for sha256WithRSAEncryption is the OID followed by NULL
		// parameters.
		final byte[] signatureAlgorithmInfoBytes = encodeOid("1.2.840.113549.1.1.11");

		/* Write the values to the stream. */
		csrDer.write(requestInfo);
		// The identifier is wrapped in its own SEQUENCE here, so it follows the request info.
		csrDer.write(0x30);
		csrDer.writeLength(signatureAlgorithmInfoBytes.length);
		csrDer.write(signatureAlgorithmInfoBytes);
		csrDer.write(signatureBytes.toByteArray());
		csrDer.flush();

		/* Wrap with an ASN.1 (X.509) DER sequence and return. */
		return (DerUtils.wrap(0x30, csrBytes.toByteArray()));
	}

	private static byte[] encodeRequestInfo(byte[] subject,
		byte[] subjectPublicKeyInfo, BigInteger[] attributes)
		throws IOException {
		// The subject must at least hold a SEQUENCE tag (0x30) and one length byte before the full
		// validation runs.
		if ((subject.length < 2) || /* Check whether sequence. */
			(subject[0] != (byte)0x30)) {
			throw (new IllegalArgumentException("Invalid subject format"));
		} else if (DerValidator.isValid(subject) == false) {
			throw (new IllegalArgumentException(
				"Invalid subject length or format"));
		}

		/* Create a raw CSR structure from the request data. */
		final ByteArrayOutputStream requestBytes = new ByteArrayOutputStream();
		final DerOutputStream der = new DerOutputStream(requestBytes);
		// ZERO.toByteArray() is the single byte 0x00, so the version is written as 02 01 00, which
		// is version 0.
		final byte[] version = BigInteger.ZERO.toByteArray();

		/* Write the encoded version. */
		der.write(2);
		der.writeLength(version.length);
		der.write(version);

		/* Write the subject DN and the public key information. */
		der.write(subject);
		der.write(subjectPublicKeyInfo);

		/* Write the optional custom attributes. */
		der.writeContextTag0(encodeAttributes(attributes));
		der.flush();

		/* Wrap the raw data with an DER sequence. */
		return (DerUtils.wrap(0x30, requestBytes.toByteArray()));
	}

	private static byte[] encodeAttributes(BigInteger[] attributes)
		throws IOException {
		/* Create the extension request. */
		final byte[] extensions = encodeExtensions(attributes);

		if (extensions != null) {
			// The PKCS #9 extensionRequest attribute takes the form SEQUENCE { OID, SET { SEQUENCE
			// { extension } } }.
			return (encodeSequence("1.2.840.113549.1.9.14", extensions));
		}

		/* When no attributes are required, return null. */
		return (null);
	}

	private static byte[] encodeExtensions(BigInteger[] attributes)
		throws IOException {
		byte[] extensionBytes;

		// Null or an empty array leaves out the whole attributes block, not just its values.
		if ((attributes == null) || (attributes.length == 0)) {
			return (null);
		}

		final ByteArrayOutputStream extensionStream = new ByteArrayOutputStream();
		final DerOutputStream extensions = new DerOutputStream(extensionStream);

		/* Encode the extension identifier. */
		extensions.writeOid("1.3.6.1.4.1.38235.1.9");

		/* Encode each attribute value. */
		final ByteArrayOutputStream setBytes = new ByteArrayOutputStream();
		final DerOutputStream extendedKeyUsageSequence = new DerOutputStream(
			setBytes);

		for (int i = 0; i < attributes.length; i++) {
			extendedKeyUsageSequence.writeContextPrimitive2(attributes[i].toByteArray());
		}

		extendedKeyUsageSequence.flush();

		/* Encode the extension value as an octet string holding a sequence. */
		extensions.write(DerUtils
			.wrap(0x04, DerUtils.wrap(0x30, setBytes.toByteArray())));
		extensions.flush();

		extensionBytes = extensionStream.toByteArray();

		/* Wrap the extension in a sequence. */
		return (DerUtils.wrap(0x30, extensionBytes));
	}

	private static byte[] encodeRsaPublicKey(AsymmetricKey rsaKey) throws IOException {
		final ByteArrayOutputStream rsaKeyStream = new ByteArrayOutputStream();
		final DerOutputStream rsaKeyDer = new DerOutputStream(rsaKeyStream);

		/* Encode a big integer as a modulus. */
		final byte[] modulus = rsaKey.modulus.toByteArray();
		// toByteArray is two's complement, so a modulus with its top bit set gains a leading 0x00
		// and stays positive. An exponent of 65537 encodes as 02 03 01 00 01.
		rsaKeyDer.write(0x02);
		rsaKeyDer.writeLength(modulus.length);
		rsaKeyDer.write(modulus);

		/* Encode a big integer as an exponent. */
		final byte[] exponent = rsaKey.exponent.toByteArray();
		rsaKeyDer.write(0x02);
		rsaKeyDer.writeLength(exponent.length);
		rsaKeyDer.write(exponent);
		rsaKeyDer.flush();

		return (rsaKeyStream.toByteArray());
	}

	private static byte[] encodeOid(java.lang.String oid) throws IOException {
		final ByteArrayOutputStream oidStream = new ByteArrayOutputStream();
		final DerOutputStream oidDer = new DerOutputStream(oidStream);

		/* Encode the identifier. */
		oidDer.writeOid(oid);

			/* Encode empty (NULL) parameters. */
		final byte[] asiBytes = new byte[0];
		final int asiLength = 0;

			// NULL parameters encode as the two bytes 05 00.
			oidDer.write(0x05);
			oidDer.writeLength(asiLength);
			oidDer.write(asiBytes);

		oidDer.flush();

		return (oidStream.toByteArray());
	}

	private static byte[] encodeSequence(java.lang.String oid, byte[] valueBytes)
		throws IOException {
		final ByteArrayOutputStream valueStream = new ByteArrayOutputStream();
		final DerOutputStream valueDer = new DerOutputStream(valueStream);

		/* Encode the identifier. */
		valueDer.writeOid(oid);

		/* Encode the attribute values and wrap in a set. */
		valueDer.writeSet(DerUtils.wrap(0x30, valueBytes));
		valueDer.flush();

		return (DerUtils.wrap(0x30, valueStream.toByteArray()));
    }

	private static byte[] encodePublicKeyInfo(AsymmetricKey rsaKey)
		throws IOException {
		final ByteArrayOutputStream keyInfoStream = new ByteArrayOutputStream();
		final DerOutputStream keyInfoDer = new DerOutputStream(keyInfoStream);
		// This OID is rsaEncryption with NULL parameters.
		final byte[] rsaKeyType = encodeOid("1.2.840.113549.1.1.1");

		/* Write the identifiers. */
		keyInfoDer.write(0x30);
		keyInfoDer.writeLength(rsaKeyType.length);
		keyInfoDer.write(rsaKeyType);

		/* Add the sequence of integers. */
		keyInfoDer.writeBitString(DerUtils.wrap(0x30, encodeRsaPublicKey(rsaKey)));
		keyInfoDer.flush();

		return (keyInfoStream.toByteArray());
	}

	private static byte[] encodeKeyInfoSequence(AsymmetricKey rsaKey)
		throws IOException {
		final ByteArrayOutputStream keyInfoStream = new ByteArrayOutputStream();
		final DerOutputStream keyInfoDer = new DerOutputStream(keyInfoStream);

		final byte[] derBytes = encodePublicKeyInfo(rsaKey);

		// The outer SEQUENCE turns the algorithm identifier and key into a SubjectPublicKeyInfo.
		keyInfoDer.write(0x30);
		keyInfoDer.writeLength(derBytes.length);
		keyInfoDer.write(derBytes);
		keyInfoDer.flush();

		return (keyInfoStream.toByteArray());
	}
}
