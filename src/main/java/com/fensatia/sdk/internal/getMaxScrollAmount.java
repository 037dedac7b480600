package com.fensatia.sdk.internal;

import java.io.InputStream;

/**
 * An OCTET STRING as a parser hands it out: valueOf() streams its content.
 */
public interface getMaxScrollAmount extends getCurrentContentInsetStart, setOnChildClickListener {
    InputStream valueOf();
}
