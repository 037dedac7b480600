package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * A connection that can be closed; getAuthId closes it.
 */
public interface setRecyclerListener {
	void getAuthId() throws IOException;
}
