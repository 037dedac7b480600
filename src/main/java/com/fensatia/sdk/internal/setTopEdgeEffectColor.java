package com.fensatia.sdk.internal;

/**
 * A connection with both sides: the read side getOnItemClickListener and the write side
 * getOnItemLongClickListener.
 */
public interface setTopEdgeEffectColor extends getOnItemClickListener, getOnItemLongClickListener {
}
