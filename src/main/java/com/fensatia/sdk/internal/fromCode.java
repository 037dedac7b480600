package com.fensatia.sdk.internal;

/**
 * One record of a record store: its id and the object it holds. A new record has id -1 until the
 * store gives it one.
 */
public final class fromCode {
    private int id;
    private final EmCert object;

    public fromCode(EmCert object) {
        this(-1, object);
    }

    public fromCode(int id, EmCert object) {
        this.id = id;
        this.object = object;
    }

    public final int values() {
        return id;
    }

    public final void values(int id) {
        this.id = id;
    }

    public final EmCert getAuthId() {
        return object;
    }
}
