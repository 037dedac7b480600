/*
 * Flattens a Vector of groups of two-element pair Vectors into one Hashtable of keys to values,
 * and compares instances by those mappings.
 */
package com.fensatia.sdk.internal;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class AuthCategory {
    public final Hashtable pairs = new Hashtable();

    public AuthCategory(Vector v) {
        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            Vector groups = (Vector)e.nextElement();
            for (int i = 0; i < groups.size(); i++) {
                Vector pair = (Vector)groups.elementAt(i);
                // A later pair with an existing key overwrites the earlier value; a pair of any
                // other size aborts construction.
                if (pair.size() == 2)
                    pairs.put(pair.elementAt(0), pair.elementAt(1));
                else
                    throw new IllegalArgumentException("badly sized pair");
            }
        }
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (o instanceof AuthCategory) {
            AuthCategory other = (AuthCategory)o;
            if (pairs.size() == other.pairs.size()) {
                Dictionary dict = other.pairs;
                boolean result = true;
                for (Enumeration e = pairs.keys(); e.hasMoreElements() && result;) {
                    // Each key must be a String for this cast; when sizes match and every key maps
                    // to an equal value on both sides, the objects are equal.
                    java.lang.String key = (java.lang.String)e.nextElement();
                    java.lang.Object otherVal = dict.get(key);
                    result = otherVal != null && pairs.get(key).equals(otherVal);
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects hashing alike, but places every instance in the same
        // hash bucket.
        return 0;
    }
}
