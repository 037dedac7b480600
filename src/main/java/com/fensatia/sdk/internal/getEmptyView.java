/*
 * Interface that merges getCurrentContentInsetStart and setOnChildClickListener without new
 * members.
 */
package com.fensatia.sdk.internal;

public interface getEmptyView extends getCurrentContentInsetStart, setOnChildClickListener {
}
