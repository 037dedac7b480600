/*
 * Empty interface that merges BaseContract and ExtendedContract into one type.
 */
package com.fensatia.sdk.internal;

public abstract interface CombinedContract extends BaseContract, ExtendedContract {
}
