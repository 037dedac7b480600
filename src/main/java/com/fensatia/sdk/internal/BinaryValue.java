package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BinaryValue extends EncodedValue implements StreamableValue {

	byte[] bytes;
	
	public BinaryValue(byte[] bytes) {
		if (bytes == null) {
			throw new NullPointerException("string cannot be null");
		}		
		this.bytes = bytes;
	}

	@Override
	public final EncodedValue asValue() {
		return toValue();
	}
	
	@Override
	abstract void writeTo(ValueWriter out) throws IOException;
	
	public byte[] getBytes() {
		return bytes;
	}
	
	@Override
	final EncodedValue toCanonical() {
		return new SimpleBinaryValue(bytes);
	}
	
	@Override
	final EncodedValue toPlain() {
		return new SimpleBinaryValue(bytes);
	}
	
	@Override
	public int hashCode() {
		return ByteArrayUtils.hash(getBytes());
	}
	
	@Override
	public java.lang.String toString() {
		return "#" + new java.lang.String(HexEncoder.encode(bytes));
	}
	
	@Override
	public final InputStream openStream() {
		return new ByteArrayInputStream(bytes);
	}
	
	@Override
	final boolean sameValue(EncodedValue that) {
		if (!(that instanceof BinaryValue)) {
			return false;
		}
		final BinaryValue other = (BinaryValue) that;
		return ByteArrayUtils.equal(bytes, other.bytes);
	}
}
