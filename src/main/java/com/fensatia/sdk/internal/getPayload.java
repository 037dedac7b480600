package com.fensatia.sdk.internal;

/**
 * A reply's receipt that may name the auth it answers.
 */
final class getPayload extends Transakt {
    java.lang.String getAuthId;
}
