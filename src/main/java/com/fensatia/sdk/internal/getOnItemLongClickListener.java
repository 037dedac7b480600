/*
 * Extends setRecyclerListener with data and plain output stream accessors, both of which may throw
 * IOException.
 */
package com.fensatia.sdk.internal;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface getOnItemLongClickListener extends setRecyclerListener {
	DataOutputStream getText() throws IOException;

	OutputStream getCategory() throws IOException;
}
