/*
 * Computes a 32-byte hash. processWord packs input into a 16-word buffer and runs processBlock
 * whenever the buffer fills. processLength places a 64-bit length in the last two words, and
 * doFinal copies the state out and resets. The words array serves as both the input buffer (slots
 * 0-15) and the message schedule (slots 16-63), so only the first 16 slots need clearing between
 * blocks.
 */
package com.fensatia.sdk.internal;

/**
 * SHA-256 compression over 16-word blocks. BlockDigest passes in words and the final length through
 * processWord and processLength.
 */
public final class Sha256Digest extends BlockDigest {
	/**
	 * The 64 per-round additive constants, indexed by the round counter t in processBlock.
	 */
	static final int[] ROUND_CONSTANTS = {
		1116352408, 1899447441, -1245643825, -373957723,
		961987163, 1508970993, -1841331548, -1424204075,
		-670586216, 310598401, 607225278, 1426881987,
		1925078388, -2132889090, -1680079193, -1046744716,
		-459576895, -272742522, 264347078, 604807628,
		770255983, 1249150122, 1555081692, 1996064986,
		-1740746414, -1473132947, -1341970488, -1084653625,
		-958395405, -710438585, 113926993, 338241895,
		666307205, 773529912, 1294757372, 1396182291,
		1695183700, 1986661051, -2117940946, -1838011259,
		-1564481375, -1474664885, -1035236496, -949202525,
		-778901479, -694614492, -200395387, 275423344,
		430227734, 506948616, 659060556, 883997877,
		958139571, 1322822218, 1537002063, 1747873779,
		1955562222, 2024104815, -2067236844, -1933114872,
		-1866530822, -1538233109, -1090935817, -965641998};
	/**
	 * Chaining state: eight 32-bit words that each block updates and that doFinal emits in order.
	 */
	private int h0, h1, h2, h3, h4, h5, h6, h7;
	private int[] words = new int[64];
	/**
	 * Number of words already stored for the current block, from 0 to 15; reaching 16 triggers
	 * processBlock.
	 */
	private int bufferOffset;
	/**
	 * Calls reset so the state words hold their starting values before the first input.
	 */
	public Sha256Digest() {super();reset();}
	@Override
	public final void reset() {
		// The base class reset runs first, then this class reloads its eight starting words and
		// empties the buffer.
		super.reset();
		h0 = 1779033703;
		h1 = -1150833019;
		h2 = 1013904242;
		h3 = -1521486534;
		h4 = 1359893119;
		h5 = -1694144372;
		h6 = 528734635;
		h7 = 1541459225;
		bufferOffset = 0;
		// Clears all 64 slots, not just the 16 input slots, so no schedule words from an earlier
		// message remain.
		for (int i = 0; i != words.length; ++i)
            words[i] = 0;
	}
	@Override
	public final int getDigestSize() {return 32;}
	@Override
	public final int doFinal(byte[] out) {
		// finish runs before the copy, so anything it pushes through processWord, processLength or
		// processBlock is folded into h0..h7 first.
		finish();
		// Each state word goes out big-endian at offsets 0, 4, ..., 28, so out needs at least 32
		// bytes from index 0.
		BigEndian.putInt(h0, out, 0);
		BigEndian.putInt(h1, out, 4);
		BigEndian.putInt(h2, out, 8);
		BigEndian.putInt(h3, out, 12);
		BigEndian.putInt(h4, out, 16);
		BigEndian.putInt(h5, out, 20);
		BigEndian.putInt(h6, out, 24);
		BigEndian.putInt(h7, out, 28);
		// Resetting after output lets the same instance start a new hash at once.
		reset();
		return 32;
	}
	@Override
	protected final void processBlock() {
		// Expands the schedule in place: each word from 16 to 63 combines the rotations and shift
		// of the words two and fifteen back with the words seven and sixteen back, with int
		// overflow giving addition modulo 2^32.
		for (int i = 16; i <= 63; i++)
            words[i] = (((((words[i - 2] >>> 17) | (words[i - 2] << 15))
						^ ((words[i - 2] >>> 19) | (words[i - 2] << 13))
						^ (words[i - 2] >>> 10))
					+ words[i - 7])
					+ (((((words[i - 15] >>> 7) | (words[i - 15] << 25))
						^ ((words[i - 15] >>> 18) | (words[i - 15] << 14))
						^ (words[i - 15] >>> 3)))
					+ words[i - 16]));
		// Working variables start from the current chaining state.
		int a = h0, b = h1, c = h2, d = h3;
		int e = h4, f = h5, g = h6, h = h7;
		int t = 0;
		// Eight passes of eight unrolled rounds give 64 rounds. Instead of shifting a..h each
		// round, the code rotates which variable plays which role, so the names line up again
		// after every eight rounds.
		for (int i = 0; i < 8; i++) {
			// Each round adds the rotations of e, the choice g ^ (e & (f ^ g)), the round constant
			// and the schedule word into h. It then adds that into d, and adds the rotations of a
			// plus the majority of a, b and c into h.
			h += ((((e >>> 6) | (e << 26))
						^ ((e >>> 11) | (e << 21))
						^ ((e >>> 25) | (e << 7)))
					+ (g
                            ^ (e & (f ^ g)))+ ROUND_CONSTANTS[t]+ words[t]);
			d += h;
			h += (((((a >>> 2) | (a << 30))
						^ ((a >>> 13) | (a << 19))
						^ ((a >>> 22) | (a << 10)))
					+ ((a & b) ^ (a & c)
                            ^ (b & c))));
			// t advances once per round and runs from 0 to 63, indexing both ROUND_CONSTANTS and
			// words.
			t++;
			g += ((((d >>> 6) | (d << 26))
						^ ((d >>> 11) | (d << 21))
						^ ((d >>> 25) | (d << 7)))
					+ (f
                            ^ (d & (e ^ f)))+ ROUND_CONSTANTS[t]+ words[t]);
			c += g;
			g += (((((h >>> 2) | (h << 30))
						^ ((h >>> 13) | (h << 19))
						^ ((h >>> 22) | (h << 10)))
					+ ((h & a) ^ (h & b)
                            ^ (a & b))));
			t++;
			f += ((((c >>> 6) | (c << 26))
						^ ((c >>> 11) | (c << 21))
						^ ((c >>> 25) | (c << 7)))
					+ (e
                            ^ (c & (d ^ e)))+ ROUND_CONSTANTS[t]+ words[t]);
			b += f;
			f += (((((g >>> 2) | (g << 30))
						^ ((g >>> 13) | (g << 19))
						^ ((g >>> 22) | (g << 10)))
					+ ((g & h) ^ (g & a)
                            ^ (h & a))));
			t++;
			e += ((((b >>> 6) | (b << 26))
						^ ((b >>> 11) | (b << 21))
						^ ((b >>> 25) | (b << 7)))
					+ (d
                            ^ (b & (c ^ d)))+ ROUND_CONSTANTS[t]+ words[t]);
			a += e;
			e += (((((f >>> 2) | (f << 30))
						^ ((f >>> 13) | (f << 19))
						^ ((f >>> 22) | (f << 10)))
					+ ((f & g) ^ (f & h)
                            ^ (g & h))));
			t++;
			d += ((((a >>> 6) | (a << 26))
						^ ((a >>> 11) | (a << 21))
						^ ((a >>> 25) | (a << 7)))
					+ (c
                            ^ (a & (b ^ c)))+ ROUND_CONSTANTS[t]+ words[t]);
			h += d;
			d += (((((e >>> 2) | (e << 30))
						^ ((e >>> 13) | (e << 19))
						^ ((e >>> 22) | (e << 10)))
					+ ((e & f) ^ (e & g)
                            ^ (f & g))));
			t++;
			c += ((((h >>> 6) | (h << 26))
						^ ((h >>> 11) | (h << 21))
						^ ((h >>> 25) | (h << 7)))
					+ (b
                            ^ (h & (a ^ b)))+ ROUND_CONSTANTS[t]+ words[t]);
			g += c;
			c += (((((d >>> 2) | (d << 30))
						^ ((d >>> 13) | (d << 19))
						^ ((d >>> 22) | (d << 10)))
					+ ((d & e) ^ (d & f)
                            ^ (e & f))));
			t++;
			b += ((((g >>> 6) | (g << 26))
						^ ((g >>> 11) | (g << 21))
						^ ((g >>> 25) | (g << 7)))
					+ (a
                            ^ (g & (h ^ a)))+ ROUND_CONSTANTS[t]+ words[t]);
			f += b;
			b += (((((c >>> 2) | (c << 30))
						^ ((c >>> 13) | (c << 19))
						^ ((c >>> 22) | (c << 10)))
					+ ((c & d) ^ (c & e)
                            ^ (d & e))));
			t++;
			a += ((((f >>> 6) | (f << 26))
						^ ((f >>> 11) | (f << 21))
						^ ((f >>> 25) | (f << 7)))
					+ (h
                            ^ (f & (g ^h)))
					+ ROUND_CONSTANTS[t]+ words[t]);
			e += a;
			a += (((((b >>> 2) | (b << 30))
						^ ((b >>> 13) | (b << 19))
						^ ((b >>> 22) | (b << 10)))
					+ ((b & c) ^ (b & d)
                            ^ (c & d))));
			t++;
		}
		// The round output is added back onto the chaining state, wrapping modulo 2^32.
		h0 += a; h1 += b; h2 += c; h3 += d;
		h4 += e; h5 += f; h6 += g; h7 += h;
		// Resetting the offset and zeroing slots 0-15 prepares the buffer for the next block;
		// slots 16-63 are recomputed on every block.
		bufferOffset = 0;
		for (int i = 0; i != 16; i++)
            words[i] = 0;
	}

	@Override
	protected final void processWord(byte[] in, int inOff) {
		// The first byte needs no mask because shifting it by 24 pushes its sign-extension bits
		// out. The other bytes are masked with 0xff, so byte -128 contributes 0x80 rather than
		// 0xFFFFFF80.
		words[bufferOffset] = in[inOff] << 24
            | (in[inOff + 1] & 0xff) << 16
            | (in[inOff + 2] & 0xff) << 8
            | in[inOff + 3] & 0xff;
		// A full 16-word block is compressed immediately.
		if(++bufferOffset == 16) processBlock();
	}
	@Override
	protected final void processLength(long length) {
		// The length needs slots 14 and 15. If 15 words are already filled there is no room, so
		// that block is compressed first and the length goes into the fresh zeroed buffer.
		if(bufferOffset > 14) processBlock();
		// High 32 bits go in slot 14 and low 32 bits in slot 15; for example, length 0x100000002
		// stores 1 and 2.
		words[14] = (int)(length >>> 32);
		words[15] = (int)length;
	}}
