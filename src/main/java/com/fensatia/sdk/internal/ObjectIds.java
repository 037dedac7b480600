/*
 * ASN.1 object identifier constants for hash and signature algorithms, X.500 name attributes and
 * PKIX arcs. Interface fields are implicitly public static final and are initialised in
 * declaration order, so pkix and pkixAccessDescriptors must come before the identifiers built from
 * them. Those derived values match their Javadoc only if ObjectId's toString yields the dotted
 * string. ocspAlias and SecureSession refer to the very same instances as ocsp and caIssuers.
 */
package com.fensatia.sdk.internal;

public interface ObjectIds {

	/**
	 * 1.3.14.3.2.26
	 */
	ObjectId sha1Identifier = new ObjectId("1.3.14.3.2.26");
	/**
	 * 1.3.36.3.2.1
	 */
	ObjectId ripemd160 = new ObjectId("1.3.36.3.2.1");
	/**
	 * 1.3.36.3.3.1.2
	 */
	ObjectId ripemd160WithRsa = new ObjectId("1.3.36.3.3.1.2");
	/**
	 * 2.5.8.1.1
	 */
	ObjectId rsa = new ObjectId("2.5.8.1.1");

	/**
	 * 2.5.4.6
	 */
	ObjectId countryName = new ObjectId("2.5.4.6");

	/**
	 * 2.5.4.10
	 */
	ObjectId organizationName = new ObjectId("2.5.4.10");
	/**
	 * 2.5.4.11
	 */
	ObjectId organizationalUnitName = new ObjectId("2.5.4.11");

	/**
	 * 2.5.4.3
	 */
	ObjectId commonName = new ObjectId("2.5.4.3");

	/**
	 * 2.5.4.7
	 */
	ObjectId localityName = new ObjectId("2.5.4.7");

	/**
	 * 2.5.4.8
	 */
	ObjectId stateOrProvinceName = new ObjectId("2.5.4.8");

	/**
	 * 2.5.4.20
	 */
	ObjectId telephoneNumber = new ObjectId("2.5.4.20");

	/**
	 * 2.5.4.41
	 */
	ObjectId name = new ObjectId("2.5.4.41");

	/**
	 * 1.3.6.1.5.5.7
	 */
	ObjectId pkix = new ObjectId("1.3.6.1.5.5.7");

	/**
	 * 1.3.6.1.5.5.7.1
	 */
	ObjectId pkixPe = new ObjectId(pkix + ".1");

	/**
	 * 2.5.29
	 */
	ObjectId certificateExtensions = new ObjectId("2.5.29");

	/**
	 * 1.3.6.1.5.5.7.48
	 */
	ObjectId pkixAccessDescriptors = new ObjectId(pkix + ".48");

	/**
	 * 1.3.6.1.5.5.7.48.1
	 */
	ObjectId ocsp = new ObjectId(pkixAccessDescriptors + ".1");

	/**
	 * 1.3.6.1.5.5.7.48.2
	 */
	ObjectId caIssuers = new ObjectId(pkixAccessDescriptors + ".2");

	/**
	 * OCSP
	 */
	ObjectId ocspAlias = ocsp;

	/**
	 * CA Issuers
	 */
	ObjectId SecureSession = caIssuers;
}
