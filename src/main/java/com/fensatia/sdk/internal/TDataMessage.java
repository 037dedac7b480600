package com.fensatia.sdk.internal;

/**
 * A "t_data" message: its payload (empty when not sent).
 */
public final class TDataMessage {
    public java.lang.String payload;
}
