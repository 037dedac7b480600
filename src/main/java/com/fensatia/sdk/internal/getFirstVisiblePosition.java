/*
 * Single-method interface that supplies an int when asked.
 */
package com.fensatia.sdk.internal;

public interface getFirstVisiblePosition {
    int getChallenge();
}
