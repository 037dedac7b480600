/*
 * Shares one sync state across threads, with synchronized reads and writes.
 */
package com.fensatia.sdk.internal

internal class StateHolder {

    @get:Synchronized
    @set:Synchronized
    var state = setZ.SYNCED
}
