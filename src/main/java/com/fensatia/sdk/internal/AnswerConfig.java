package com.fensatia.sdk.internal;

/**
 * The answer settings before they are fixed: AnswerSettings copies the builder's four values once.
 */
final class AnswerConfig {
    static final class Builder {
        int id;
        int count;
        boolean verified;
        boolean enabled;
    }
}
