package com.fensatia.sdk.internal;

import java.util.List;

/**
 * A "cert_pins" reply: the pins to add and the ids of the pins to remove (null when not sent).
 */
public final class CertPinsUpdate {
    public List<Pin> added;
    public List<java.lang.String> removed;

    public static final class Pin {
        public final java.lang.String id;
        public final java.lang.String certificate;

        public Pin(java.lang.String id, java.lang.String certificate) {
            this.id = id;
            this.certificate = certificate;
        }
    }
}
