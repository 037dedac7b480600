package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;

public final class StringConversion {

    /**
     * Encodes UTF-16 to UTF-8 by hand. For example, 'é' (U+00E9) gives C3 A9, and the pair D83D
     * DE00 gives U+1F600, encoded as F0 9F 98 80.
     */
    private static byte[] encodeUtf8(char[] x) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream() ;
            for (int i = 0 ; i < x.length ; i++) {
                int c = x[i] ;
                if (c < 0x0080) {
                    stream.write(c) ;
                } else if (c < 0x0800) {
                    stream.write((c >> 6) | 0xC0) ;
                    stream.write((c & 0x3F) | 0x80) ;
                } else if ((c < 0xD800) || (c > 0xDFFF)) {
                    stream.write((c >> 12) | 0xE0) ;
                    stream.write(((c >> 6) & 0x3F) | 0x80) ;
                    stream.write((c & 0x3F) | 0x80) ;
                } else {
                    // A surrogate must be a high one followed by another char. Only the low 10
                    // bits of that next char are used.
                    i++ ;
                    if (i >= x.length) {
                        throw new IllegalStateException("invalid UTF-16 codepoint") ;
                    }
                    char w1 = x[i];
                    if (c > 0xDBFF) {
                        throw new IllegalStateException("invalid UTF-16 codepoint") ;
                    }
                    int codePoint = (((c & 0x3FF) << 10) | (w1 & 0x3FF)) + 0x10000;
                    stream.write((codePoint >> 18) | 0xF0) ;
                    stream.write(((codePoint >> 12) & 0x3F) | 0x80) ;
                    stream.write(((codePoint >> 6) & 0x3F) | 0x80) ;
                    stream.write((codePoint & 0x3F) | 0x80) ;
                }
            }
        return stream.toByteArray() ;
    }

    /**
     * Lowercases ASCII A to Z only, independent of locale. Returns the same instance when nothing
     * changes.
     */
    public static java.lang.String AppMultifactor(java.lang.String string) {
		char[] chars = string.toCharArray();
		boolean changed = false;
		for (int i = 0; i != chars.length; i++) {
			char ch = chars[i];
			if (('A' <= ch) && ('Z' >= ch)) {
				changed = true;
				chars[i] = (char) (ch - 'A' + 'a');
			}
		}
		if (changed) {
			return new java.lang.String(chars);
		}
		return string;
	}

	/**
	 * Keeps only the low 8 bits of each char, so U+0100 becomes 0x00.
	 */
	public static byte[] getAuthId(java.lang.String string) {
		int length = string.length();
		byte[] bytes = new byte[length];
		for (int i = 0; i != length; i++) {
			bytes[i] = (byte) string.charAt(i);
		}
		return bytes;
	}

	public static byte[] getChallenge(java.lang.String string) {
        return encodeUtf8(string.toCharArray()) ;
	}

	public static char[] valueOf(byte[] bytes) {
		int length = bytes.length;
		char[] chars = new char[length];
		for (int i = 0; i != length; i++) {
			chars[i] = (char) (bytes[i] & 0xff);
		}
		return chars;
	}
}
