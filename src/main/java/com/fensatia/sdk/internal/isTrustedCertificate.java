/*
 * getAuthId(Alias), valueOf(Alias, getLabel) and remove each call load first, so the table is
 * filled from the store before use. Each change updates the table and then writes or deletes the
 * pinner's stored record. Every store access sets store.getChallenge from
 * store.AppMultifactor.getChallenge(store.valueOf) and afterwards calls getChallenge() on it,
 * throwing setEmptyView when it is null. load deletes records that fail the pinner's getAuthId
 * check and keeps only the last record read for each alias. It rewrites the store from the table
 * when reading failed or when store.valueOf(reader) returns true.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * In-memory table of CertificatePinner keyed by Alias and backed by the getName
 * store. It is read once, lazily, and every change is written through while holding the store's
 * lock.
 */
public class isTrustedCertificate {
    protected boolean loaded = false;
    /**
     * Maps each Alias to its CertificatePinner. Hashtable rejects null, so a null alias throws
     * NullPointerException on lookup.
     */
    protected final Hashtable getAuthId = new Hashtable();
    protected final getName store;

    public isTrustedCertificate(NameValue nameValue) throws setOnGroupCollapseListener {
        this.store = new getName(nameValue);
        load();
    }

    public final getLabel getAuthId(Alias companion) throws setOnGroupCollapseListener {
        load();
        CertificatePinner certificatePinner = (CertificatePinner) this.getAuthId.get(companion);
        // Returns the key held by the pinner, or null for an unknown alias.
        return certificatePinner == null ? null : certificatePinner.valueOf();
    }

    public final void valueOf(Alias companion, getLabel label) throws setOnGroupCollapseListener, IOException {
        load();
        CertificatePinner certificatePinner = (CertificatePinner) this.getAuthId.get(companion);
        // The table is changed before the store write below, so if that write throws, the new key
        // stays in memory only.
        if (certificatePinner != null) {
            certificatePinner.values(label);
        } else {
            certificatePinner = new CertificatePinner(companion, label);
            this.getAuthId.put(companion, certificatePinner);
        }
        synchronized (this.store) {
            try {
                getName name = this.store;
                name.getChallenge = name.AppMultifactor.getChallenge(name.valueOf);
                // Stores the pinner's current record, whether the pinner was just created or
                // updated.
                this.store.values(certificatePinner.getChallenge());
            } catch (setOnGroupCollapseListener listener) {
                listener.printStackTrace();
                // Errors are printed and rethrown to the caller, and the finally block still runs.
                throw listener;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                try {
                    getName name = this.store;
                    if (name.getChallenge != null) {
                        // A setOnGroupCollapseListener from this step is swallowed, so it does not
                        // replace an exception already being thrown.
                        name.getChallenge.getChallenge();
                    } else {
                        throw new setEmptyView();
                    }
                } catch (setOnGroupCollapseListener ignored) {
                }
            }
        }
    }

    public final getLabel remove(Alias companion) throws setOnGroupCollapseListener, IOException {
        load();
        CertificatePinner certificatePinner = (CertificatePinner) this.getAuthId.get(companion);
        // An unknown alias returns null without touching the store.
        if (certificatePinner != null) {
            synchronized (this.store) {
                try {
                    getName name = this.store;
                    name.getChallenge = name.AppMultifactor.getChallenge(name.valueOf);
                    // The record is deleted before the table entry is removed, so a failed delete
                    // leaves the entry in place.
                    this.store.AppMultifactor(certificatePinner.getChallenge());
                } finally {
                    try {
                        getName name = this.store;
                        if (name.getChallenge != null) {
                            name.getChallenge.getChallenge();
                        } else {
                            throw new setEmptyView();
                        }
                    } catch (setOnGroupCollapseListener ignored) {
                    }
                }
            }
            this.getAuthId.remove(companion);
            return certificatePinner.valueOf();
        }
        return null;
    }

    // Reads all stored pinners once; on a failed read the store is rewritten from what was loaded.
    private void load() throws setOnGroupCollapseListener {
        if (!this.loaded) {
            synchronized (this.store) {
                isPinEnabled reader = null;
                boolean failed;
                try {
                    try {
                        getName name = this.store;
                        name.getChallenge = name.AppMultifactor.getChallenge(name.valueOf);
                        getName opened = this.store;
                        // Walks the stored records through a SimpleRecordEnumerator built over the
                        // store's getChallenge and getAuthId fields.
                        reader = new SimpleRecordEnumerator(opened.getChallenge, opened.getAuthId, null);
                        while (reader.valueOf()) {
                            try {
                                fromCode code = reader.values(new CertificatePinner());
                                CertificatePinner pinner = (CertificatePinner) code.getAuthId();
                                // A record whose pinner fails getAuthId() is deleted from the
                                // store instead of being loaded.
                                if (pinner.getAuthId()) {
                                    pinner.getAuthId(code);
                                    // For a repeated alias the later record wins. If records r1
                                    // and then r2 are read for alias A, the put for r2 returns
                                    // r1's pinner, whose record is then deleted from the store.
                                    CertificatePinner previous = (CertificatePinner) this.getAuthId.put(pinner.AppMultifactor(), pinner);
                                    if (previous != null) {
                                        this.store.AppMultifactor(previous.getChallenge());
                                    }
                                } else {
                                    this.store.AppMultifactor(code);
                                }
                            } catch (getOnItemSelectedListener listener) {
                                listener.printStackTrace();
                            } catch (setOnGroupCollapseListener listener) {
                                listener.printStackTrace();
                            }
                        }
                        failed = false;
                    } catch (Exception e) {
                        java.lang.System.out.println("Exception in KeyStore load()");
                        e.printStackTrace();
                        // Any other read failure marks the load as failed, which forces the
                        // rewrite below.
                        failed = true;
                    }
                } finally {
                    // Errors from finishing the read are printed rather than thrown, so load goes
                    // on to the second phase.
                    try {
                        getName name = this.store;
                        if (name.getChallenge == null) {
                            throw new setEmptyView();
                        }
                        name.getChallenge.getChallenge();
                    } catch (setEmptyView view) {
                        view.printStackTrace();
                    } catch (setOnGroupCollapseListener listener) {
                        listener.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    getName name = this.store;
                    name.getChallenge = name.AppMultifactor.getChallenge(name.valueOf);
                    // Rewrites only when the read failed, or when the reader exists and
                    // store.valueOf(reader) is true. For example, with failed false, a reader set
                    // and valueOf false, this only finishes the access.
                    if (!failed && (reader == null || !this.store.valueOf(reader))) {
                        getName opened = this.store;
                        if (opened.getChallenge == null) {
                            throw new setEmptyView();
                        }
                        opened.getChallenge.getChallenge();
                    } else {
                        getName opened = this.store;
                        if (opened.getChallenge == null) {
                            throw new setEmptyView();
                        }
                        opened.getChallenge.getChallenge();
                        // Collects the record of every pinner in the table and writes them all as
                        // one array.
                        fromCode[] codes = new fromCode[this.getAuthId.size()];
                        int index = 0;
                        Enumeration elements = this.getAuthId.elements();
                        while (elements.hasMoreElements()) {
                            codes[index] = ((CertificatePinner) elements.nextElement()).getChallenge();
                            index++;
                        }
                        this.store.values(codes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any error in this phase empties the table, so later lookups return null.
                    this.getAuthId.clear();
                }
            }
            // Set on every path through the body, so a failed load is not retried and the table
            // may stay empty.
            this.loaded = true;
        }
    }

    public final void valueOf() throws setChildDivider, setOnGroupCollapseListener {
        synchronized (this.store) {
            this.store.getChallenge();
            // The table is cleared under the store lock, but loaded stays true, so later calls do
            // not refill it from the store.
            this.getAuthId.clear();
        }
    }
}
