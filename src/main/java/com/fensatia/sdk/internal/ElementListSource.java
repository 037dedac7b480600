/*
 * A raw List, through ExtendedList, that also exposes its elements via getElements().
 */
package com.fensatia.sdk.internal;

import java.util.List;

public abstract interface ElementListSource extends ExtendedList {
    abstract List<?> getElements();
}
