package com.fensatia.sdk.internal;

/**
 * The GCM variant of SymmetricCipher. Every operation goes to the engine, so initEngine must run
 * before outputSize, process or doFinal.
 */
final class GcmToken extends SymmetricCipher {
    private AeadEngine engine;

    public GcmToken(final CipherSettings discoveredDevice, final CipherKey fingerprint, final byte[] raw) {
        super(discoveredDevice, fingerprint, raw);
    }

    @Override
    final void initEngine() {
        engine = new GcmEngine(new BlockEngine());
        // The cast picks the byte[] overload for the null third argument.
        engine.init(settings.encrypting, new AeadParams(key, nonce, (byte[]) null));
    }

    @Override
    final int outputSize(final int blockSize) {
        return engine.outputSize(blockSize);
    }

    @Override
    final int process(byte[] in, int inOff, byte[] out) {
        return engine.process(in, inOff, out);
    }

    @Override
    final int doFinal(byte[] out, int outOff) throws CipherTextException, IllegalStateException, BufferLengthException {
        return engine.doFinal(out, outOff);
    }

    @Override
    final java.lang.String algorithmName() {
        return "GCM";
    }

}
