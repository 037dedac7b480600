/*
 * Declares one boolean query, isConnected, for implementers to answer.
 */
package com.fensatia.sdk.internal;

interface ConnectionListener {
    boolean isConnected();
}
