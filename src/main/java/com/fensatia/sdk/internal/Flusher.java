/*
 * Item id provider that can also flush, failing with IllegalArgumentException or IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public interface Flusher extends ItemIdProvider {
	void flush() throws IllegalArgumentException, IOException;
}
