/*
 * Interface exposing getMeasuredHeightAndState items plus name-keyed getConnectionContext.values
 * entries that can be added.
 */
package com.fensatia.sdk.internal;

import java.util.Collection;
import java.util.Map;

public interface getHeight {
    Collection<getMeasuredHeightAndState> AppMultifactor();

    void valueOf(java.lang.String name, getConnectionContext.values value);

    Map<java.lang.String, getConnectionContext.values> values();
}
