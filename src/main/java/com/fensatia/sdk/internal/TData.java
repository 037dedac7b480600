/*
 * Plain data holder with public fields and no behaviour. Callers read and write the fields
 * directly.
 */
package com.fensatia.sdk.internal;

public final class TData {
    public java.lang.String AppMultifactor;
    public getChallenge Auth;
    public java.lang.String getAuthId;
    public java.lang.String getCategory;
    public java.lang.String getChallenge;
    public valueOf getId;
    public AppMultifactor getText;
    public Credential getTitle;
    public byte[] valueOf;
    public java.lang.String[] values;

    /**
     * Three nested holders: one with two strings, one with a string and two flags, and one that
     * adds a Credential reference.
     */
    public static final class valueOf {
        public java.lang.String AppMultifactor;
        public java.lang.String getAuthId;
    }

    public static final class getChallenge {
        public java.lang.String AppMultifactor;
        public boolean getAuthId;
        public boolean values;
    }

    public static final class AppMultifactor {
        public java.lang.String getAuthId;
        public boolean getChallenge;
        public boolean valueOf;
        public Credential values;
    }
}
