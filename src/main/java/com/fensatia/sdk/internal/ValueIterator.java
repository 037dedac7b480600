package com.fensatia.sdk.internal;

import java.util.Iterator;

/**
 * Adds nothing to a raw Iterator; it only gives the type its own name.
 */
public interface ValueIterator extends Iterator {

}
