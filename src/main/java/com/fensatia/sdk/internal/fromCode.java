package com.fensatia.sdk.internal;

/**
 * A record of a record store: its id (negative until the store gives it one) and the object its
 * bytes are read into or written from.
 */
public final class fromCode {
    private int id;
    private final EmCert owner;

    public fromCode(EmCert owner) {
        this(-1, owner);
    }

    public fromCode(int id, EmCert owner) {
        this.id = id;
        this.owner = owner;
    }

    public int values() {
        return id;
    }

    public void values(int id) {
        this.id = id;
    }

    public EmCert getAuthId() {
        return owner;
    }
}
