package com.fensatia.sdk.internal;

/**
 * Subtype of MessageView that adds no methods of its own.
 */
public interface TransitionGroup extends MessageView {
}
