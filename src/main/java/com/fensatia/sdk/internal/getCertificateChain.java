package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * A secure-channel command or payload came with another number of fields than its kind has.
 */
public final class getCertificateChain extends IOException {
    public getCertificateChain() {
        super("Illegal number of fields.");
    }
}
