/*
 * Walks the records of a store in the order given by an enumerator that the store builds from a
 * matcher, turning each record into a fromCode from its index and a caller-supplied EmCert.
 * Decryption through the optional cipher happens before the bytes reach
 * ExternalizableTranslator.readExternal.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class SimpleRecordEnumerator
        implements isPinEnabled {
    setSelection store;
    getSelectedItem enumerator;
    getVersion cipher;
    int recordReadCount;

    public SimpleRecordEnumerator(setSelection store, getVersion cipher, getFirstVisiblePosition matcher)
            throws setEmptyView {
        // A null store is rejected here, but a null cipher is allowed and means records are read
        // as stored.
        if (store == null) {
            throw new setEmptyView();
        }
        this.store = store;
        this.cipher = cipher;
        this.enumerator = store.AppMultifactor(null, matcher);
        this.recordReadCount = 0;
    }

    @Override
    public final boolean valueOf() {
        return enumerator.valueOf();
    }

    /**
     * Takes the next record index, loads its bytes, decrypts them when a cipher is set, and passes
     * them to ExternalizableTranslator.readExternal with cert. Cipher failures keep only their message. recordReadCount counts
     * every record returned.
     */
    @Override
    public final fromCode values(EmCert cert) throws getOnItemSelectedListener, setEmptyView, setOnGroupCollapseListener {
        int i = enumerator.AppMultifactor();
        try {
            byte[] data = store.values(i);
            if (cipher != null) {
                try {
                    data = cipher.getChallenge(data);
                } catch (Exception e) {
                    throw new setOnGroupCollapseListener(e.getMessage());
                }
            }
            ExternalizableTranslator.readExternal(cert, data);
        } catch (IOException e) {
            throw new setOnGroupCollapseListener(e.getMessage());
        }
        fromCode record = new fromCode(i, cert);
        recordReadCount++;
        return record;
    }


    @Override
    public final java.lang.String toString() {
        return "SimpleRecordEnumerator{"
                + "recordReadCount=" + recordReadCount
                + ", recordStore=" + store
                + ", recEnum=" + enumerator
                + '}';
    }

}
