package com.fensatia.sdk.internal;

public final class InfoRecord {
    public String first;
    public String second;
    public String third;
}
