package com.fensatia.sdk.internal;

/**
 * A reply's receipt that may name the context it answers.
 */
final class connect extends Transakt {
    java.lang.String AppMultifactor;
}
