package com.fensatia.sdk.internal;

/**
 * Final concrete subclass of Transakt that adds no members.
 */
final
public class TransaktImpl extends Transakt {
}
