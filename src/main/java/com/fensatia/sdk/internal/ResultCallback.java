/*
 * Receives one of four outcomes: loaded data, a cancel, an error, or a list of QueryResults items.
 */
package com.fensatia.sdk.internal;

import java.util.List;

public interface ResultCallback {
   void onLoaded(LoadedData data);

   void onCancel();

   void onError(com.fensatia.sdk.Error error);

   void onResults(List<QueryResults.Item> pairings);
}
