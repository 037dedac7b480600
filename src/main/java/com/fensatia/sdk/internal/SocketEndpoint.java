package com.fensatia.sdk.internal;

/**
 * Joins the input and output connection contracts into one type.
 */
public interface SocketEndpoint extends InputConnection,
                                        OutputConnection { /* No extra method. */ }
