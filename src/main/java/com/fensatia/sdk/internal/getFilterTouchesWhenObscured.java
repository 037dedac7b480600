/*
 * Maps an Auth to an AuthCategory through one method.
 */
package com.fensatia.sdk.internal;

public interface getFilterTouchesWhenObscured {
    com.fensatia.sdk.AuthCategory getChallenge(com.fensatia.sdk.Auth auth);
}
