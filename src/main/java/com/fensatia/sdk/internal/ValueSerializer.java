package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ValueSerializer implements Encodable {

	public final byte[] toBytes(java.lang.String codec) throws IOException {
		if (codec.equals("")) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CanonicalValueWriter dataOut = new CanonicalValueWriter(out);			
			toValue().toCanonical().writeTo(dataOut);				
			return out.toByteArray();
		} else if (codec.equals("")) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PlainValueWriter dataOut = new PlainValueWriter(out);			
			toValue().toPlain().writeTo(dataOut);				
			return out.toByteArray();
		} else {
			return toBytes();
		}
	}
	
	@Override
	public boolean equals(java.lang.Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof Encodable)) {
			return false;
		}

		final Encodable that = (Encodable) obj;
		return this.toValue().equals(that.toValue());
	}

	public final byte[] toBytes() throws IOException {
		ByteArrayOutputStream buf=new ByteArrayOutputStream();
		ValueWriter out = new ValueWriter(buf);
		out.writeObject(this);
		return buf.toByteArray();
	}

	@Override
	public int hashCode() {
		return toValue().hashCode();
	}

	@Override
	public abstract EncodedValue toValue();
}
