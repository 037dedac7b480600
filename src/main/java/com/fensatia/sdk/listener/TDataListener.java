package com.fensatia.sdk.listener;

import com.fensatia.sdk.Service;
import com.fensatia.sdk.TData;

/**
 * Receives the transaction data a service sends.
 */
public interface TDataListener {

  void onTData(Service service, TData tData);
}
