/*
 * Holds an encrypted message as nonce, body and tag, along with their joined form in getAuthId.
 */
package com.fensatia.sdk.internal;

public final class getCameraDistance {
	public final byte[] AppMultifactor;
	public final byte [] values;
	public final byte [] getChallenge;
	public final byte [] getAuthId;

	public getCameraDistance(byte [] nonce, byte [] body, byte [] tag){
		this.AppMultifactor = nonce;
		this.values = body;
		this.getChallenge = tag;
		// The three arrays are passed to getPointerIcon.getChallenge in nonce, body, tag order,
		// which is the layout the other constructor splits apart.
		getAuthId = getPointerIcon.getChallenge(new byte[][]{nonce, body, tag});
	}

	// Splits the combined bytes into a 12-byte nonce, the body and a 16-byte tag
	public getCameraDistance(byte [] combined) throws getRotationY {
		this.getAuthId = combined;
		int nonce_size = 12;
		final int tag_size = 16;

		try {
			AppMultifactor = getPointerIcon.getChallenge(combined, 0, nonce_size);
			// For a 40-byte input the nonce is bytes 0 to 11, the body is 12 bytes starting at
			// offset 12, and the tag starts at offset 24.
			values = getPointerIcon.getChallenge(combined, nonce_size, combined.length - (nonce_size + tag_size));
			getChallenge = getPointerIcon.getChallenge(combined, (combined.length - tag_size), tag_size);
		}
		catch(IndexOutOfBoundsException | ArrayStoreException | NullPointerException e) {
			throw new getRotationY();
		}
	}
}
