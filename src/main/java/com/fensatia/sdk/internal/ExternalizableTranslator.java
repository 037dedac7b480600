/*
 * Moves bytes between streams and arrays: it reads a whole stream or a length-prefixed block, and
 * it round-trips EmCert objects through DataInput and DataOutput streams over byte arrays.
 */
package com.fensatia.sdk.internal;

import java.io.InputStream;

public final class ExternalizableTranslator {
	public static byte[] readAll(InputStream stream) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int bytesRead;
		// Stops at end of stream, when read returns -1, or on a read of zero bytes.
		while ((bytesRead = stream.read(buffer)) > 0) {
			out.write(buffer, 0, bytesRead);
		}
		return out.toByteArray();
	}
	public static byte[] readByteLengthPrefixed(java.io.DataInputStream stream) throws java.io.IOException {
		// The prefix is a single byte, so at most 255 bytes follow; readFully throws EOFException
		// if fewer arrive.
		byte[] buffer = new byte[stream.readUnsignedByte()];
		stream.readFully(buffer);
		return buffer;
	}
	public static byte[] readShortLengthPrefixed(java.io.DataInputStream stream) throws java.io.IOException {
		// The prefix is two unsigned bytes, so a block of up to 65535 bytes follows.
		byte[] buffer = new byte[stream.readUnsignedShort()];
		stream.readFully(buffer);
		return buffer;
	}
    /**
     * Null arguments fail fast with NullPointerException. Errors from readFrom propagate, and
     * errors while closing are ignored.
     */
    public static void readExternal(EmCert object, byte[] bytearray) throws java.io.IOException {
		if(object == null) {
			throw new NullPointerException("Externalizable object is not initialized.");
		}
		if(bytearray == null) {
			throw new NullPointerException("Byte array is not initialized.");
		}
		java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(bytearray);
		java.io.DataInputStream input = new java.io.DataInputStream(in);
		try{
			object.readFrom(input);
		}
		catch(java.io.IOException exception) {
			throw exception;
		}finally{
			try{
				input.close();
			}catch(java.io.IOException exception){
			}
			try{
				in.close();
			}catch(java.io.IOException exception){
			}
		}		
	}
    public static byte[] writeExternal(EmCert object) throws java.io.IOException {
		if(object == null){
			throw new NullPointerException("Externalizable object is not initialized.");
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream output = new java.io.DataOutputStream(out);
		try{
			object.writeTo(output);
			// The array is copied after flushing, and before the finally block closes the streams.
			output.flush();
			return out.toByteArray();	
		}
		catch(java.io.IOException exception) {
			throw exception;
		}finally{
			try{
				output.close();
			}catch(java.io.IOException exception){
			}
			try{
				out.close();
			}catch(java.io.IOException exception){
			}
		}	
	}
}
