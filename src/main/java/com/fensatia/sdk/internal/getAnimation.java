/*
 * Checks server certificates against pins stored per host. values hashes the whole encoded
 * certificate with SHA-1 and Base64-encodes the digest. It then reports whether any pin set
 * returned by the pin store for the host contains that string. valueOf and getChallenge supply no
 * certificates: the first returns a fresh empty set, and the second completes the callback with an
 * empty set.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.TrustedCertificateCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class getAnimation implements setMinimumWidth{
	// state for the opaque branch predicates
	private static int seed = 1;
	private static int slot;
	/**
	 * Key passed to pinStore.getAuthId on every check, so the store is queried again each time a
	 * certificate is tested.
	 */
	private final String host;
	private final getUniqueDrawingId pinStore;

	public getAnimation(final String host, final getUniqueDrawingId pinStore){
		this.host = host;
		this.pinStore = pinStore;
	}

	/*
	 * (non-Javadoc)
	 * @see setMinimumWidth#values(Certificate)
	 */
	@Override
	public final boolean values(final Certificate certificate){
		int i = 2%2;
		slot = (seed + 79)%128;
		int i2 = slot % 2;
		// A null certificate, or a digest or encoding failure, yields a null pin, which is then
		// looked up like any other string.
		boolean containsKey = containsPin(pinOf(certificate));
		if(i2!=0){
		  int i3 = 43/0;
		}
		seed = (slot + 25)%128;
		int i4 = seed % 2;
		return containsKey;
	}

	/*
	 * (non-Javadoc)
	 * @see setMinimumWidth#valueOf()
	 */
	@Override
	public final Set<Certificate> valueOf(){
		int i = 2%2;
		Set<Certificate> certificates = new HashSet<Certificate>();
		slot = (seed + 103)%128;
		int i2 = slot % 2;
		return certificates;
	}

	/*
	 * (non-Javadoc)
	 * @see setMinimumWidth#getChallenge(TrustedCertificateCallback)
	 */
	@Override
	public final void getChallenge(TrustedCertificateCallback trustedCertificateCallback){
		int i = 2%2;
		// The callback runs directly on the calling thread, receiving an empty set.
		trustedCertificateCallback.onComplete(new HashSet<>());
		slot = (seed + 75)%128;
		int i2 = slot % 2;
		if(i2!=0){
		  ((getAnimation) null).baseHashCode();
		  throw null;
		}
	}

	private boolean containsPin(final String str){
		int i = 2%2;
		slot = (seed + 83)%128;
		int i2 = slot;
		int i3 = i2 % 2;
		// Each element of getAuthId(host).values() is a pin set. The first set holding str ends
		// the search with true, and no sets at all gives false.
		Iterator<Set<String>> it = pinStore.getAuthId(host).values().iterator();
		if(i3 != 0){
		  int i4 = 83/0;
		}
		while(it.hasNext()){
			slot = (seed + 45)%128;
			int i5 = slot;
			int i6 = i5 % 2;
			if(it.next().contains(str)){
				return true;
			}
		}
		return false;
	}

	/**
	 * The pin is the SHA-1 digest of the whole encoded certificate, not only its key, passed
	 * through Base64 (no line breaks) and read as UTF-8.
	 */
	private static String pinOf(final Certificate certificate){
		String str = null;
		int i = 2%2;
		slot = (seed + 33)%128;
    int i2= slot;
		int i3= i2%2;
		if(i3!=0){
		  throw null;
		}
		if(certificate==null){
			return null;
		}
		try{
			MessageDigest instance = MessageDigest.getInstance("SHA-1");
			byte[] encoded = certificate.getEncoded();
			instance.update(encoded, 0, encoded.length);
			str = encode(instance.digest());
		}catch(NoSuchAlgorithmException e){
			return null;
		}catch(CertificateEncodingException e2){
			return null;
		}
		slot = (seed + 125)%128;
		int i5 = slot;
		int i6 = i5%2;
		if(i6!=0){
		  throw null;
		}
		return str;
	}

	private static String encode(final byte[] bArr){
		int i = 2%2;
		// A SHA-1 digest is 20 bytes, so the NO_WRAP Base64 pin is always 28 characters.
		byte[] b64bytes = android.util.Base64.encode(bArr, android.util.Base64.NO_WRAP);
		String str = null;
		try{
			// Base64 output is ASCII, so UTF-8 decoding maps each byte to one character.
			str = new String(b64bytes, "UTF-8");
		}catch(UnsupportedEncodingException e){
			return null;
		}
		seed = (slot + 57)%128;
		int i2 = seed;
		int i3 = i2%2;
		return str;
	}

	private int baseHashCode(){
		return super.hashCode();
	}
}
