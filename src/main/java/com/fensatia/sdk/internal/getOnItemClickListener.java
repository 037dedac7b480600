/*
 * Extends setRecyclerListener with data and plain input stream accessors, both of which may throw
 * IOException.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface getOnItemClickListener extends setRecyclerListener {
	DataInputStream AppMultifactor() throws IOException;

	InputStream getChallenge() throws IOException;
}
