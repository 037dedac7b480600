/*
 * Holds a SET's elements in the order they were added and derives its two encodable forms from
 * them. getId sorts a copy for DER. toPlain hands the very same Vector to a DefiniteLengthSet, so
 * later additions show through it. Equality and hashCode both ignore order: equality compares the
 * two sorted lists element by element, and hashCode sums the element hashes, so equal sets hash
 * alike.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An ASN.1 SET: its elements in items. Its DER form (getId) is a DerSet with the elements sorted by
 * their DER encodings, its DL form (toPlain) a DefiniteLengthSet in the order given.
 */
public abstract class setItemsCanFocus extends setSelectionAfterHeaderView {
    /**
     * A raw Vector; sorted, valueOf and hashCode cast every element to setOnChildClickListener.
     */
    Vector items = new Vector();

    setItemsCanFocus() {
    }

    setItemsCanFocus(getSelectedPosition vector) {
        for (int i = 0; i != vector.getChallenge.size(); i++) {
            items.addElement(vector.getChallenge.elementAt(i));
        }
    }

    setItemsCanFocus(setOnChildClickListener element) {
        items.addElement(element);
    }

    setItemsCanFocus(setOnChildClickListener[] elements) {
        for (int i = 0; i != elements.length; i++) {
            items.addElement(elements[i]);
        }
    }

    @Override
    setSelectionAfterHeaderView getId() {
        DerSet set = new DerSet();
        // DER puts SET elements in ascending order of their encodings.
        set.items = sorted(items);
        return set;
    }

    @Override
    setSelectionAfterHeaderView toPlain() {
        DefiniteLengthSet set = new DefiniteLengthSet();
        // The Vector is shared, not copied.
        set.items = items;
        return set;
    }

    @Override
    final boolean getTitle() {
        return true;
    }

    /**
     * Equal when both hold equal elements, whatever their order (as their DER forms compare).
     */
    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        if (!(other instanceof setItemsCanFocus)) {
            return false;
        }
        Vector mine = sorted(items);
        Vector theirs = sorted(((setItemsCanFocus) other).items);
        if (mine.size() != theirs.size()) {
            return false;
        }
        for (int i = 0; i != mine.size(); i++) {
            if (!((setOnChildClickListener) mine.elementAt(i)).values().equals(((setOnChildClickListener) theirs.elementAt(i)).values())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from the size and adding each element's hash gives the same total in any order,
        // matching valueOf.
        int hash = items.size();
        Enumeration e = items.elements();
        while (e.hasMoreElements()) {
            hash += ((setOnChildClickListener) e.nextElement()).values().hashCode();
        }
        return hash;
    }

    @Override
    public java.lang.String toString() {
        return items.toString();
    }

    // The elements ordered by their DER encodings, compared as unsigned bytes (a prefix first).
    private static Vector sorted(Vector items) {
        byte[][] keys = new byte[items.size()][];
        Vector result = new Vector();
        for (int i = 0; i != keys.length; i++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                // Any element that cannot be encoded fails the whole sort with an unchecked
                // exception.
                new DerWriter(bytes).valueOf((setOnChildClickListener) items.elementAt(i));
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot encode object added to SET");
            }
            byte[] key = bytes.toByteArray();
            int at = 0;
            // Insertion sort that moves past every key less than or equal to the new one, so equal
            // encodings keep their original order. Example: with keys [02 01] and [05], a new [02
            // 01 00] lands at index 1, after its prefix.
            while (at < i && compare(keys[at], key) <= 0) {
                at++;
            }
            // Shifts the tail of the keys right to free slot at, keeping keys in step with result.
            java.lang.System.arraycopy(keys, at, keys, at + 1, i - at);
            keys[at] = key;
            result.insertElementAt(items.elementAt(i), at);
        }
        return result;
    }

    private static int compare(byte[] a, byte[] b) {
        int length = Math.min(a.length, b.length);
        for (int i = 0; i != length; i++) {
            if (a[i] != b[i]) {
                // Masking with 0xff compares the bytes as unsigned, so 0x80 sorts after 0x7f.
                return (a[i] & 0xff) - (b[i] & 0xff);
            }
        }
        return a.length - b.length;
    }
}
