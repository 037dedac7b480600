package com.fensatia.sdk.internal;

import java.util.List;

/**
 * The record store manager of the SDK's keystore database: opens and deletes stores by name
 * (Notify) and lists the names of the stores that exist.
 */
public interface getHorizontalScrollbarTrackDrawable extends Notify {
    List<java.lang.String> getChallenge();
}
