/*
 * An IOException subtype whose only content is a message.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class Config extends IOException {
    public Config(java.lang.String s) {
        super(s);
    }
}
