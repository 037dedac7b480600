/*
 * Joins getOnItemClickListener and getOnItemLongClickListener without adding methods.
 */
package com.fensatia.sdk.internal;

public interface SocketEndpoint extends getOnItemClickListener,
                                        getOnItemLongClickListener { /* No extra method. */ }
