/*
 * Extends SmartMessageStatus over TDataListener and implements TDataListener itself, so one
 * instance can stand in wherever a single listener is expected.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Service
import com.fensatia.sdk.TData
import com.fensatia.sdk.listener.TDataListener

/**
 * Forwards transaction data to every registered TDataListener.
 */
internal class setVerticalFadingEdgeEnabled : SmartMessageStatus<TDataListener>(), TDataListener {

    override fun onTData(service: Service, data: TData) {
        // An empty list calls values with a message, and the loop below then runs zero times; null
        // entries are skipped with a warning log.
        if (getAuthId().isEmpty()) {
            values("TDataListener not set")
        }

        getAuthId().forEach {
            if (it != null) it.onTData(service, data)
            else LoggerHolder.log(Log.WARN, "Null TDataListener in listeners")
        }
    }


}
