/*
 * Receives results through shared atomics: values stores a nonzero count and, on the call that
 * brings pending to zero, calls getChallenge on the callback; valueOf stores the challenge in
 * token; AppMultifactor bumps retries. All of these objects come from SessionConfig, so the
 * creator of that config sees every write. Each of the three overridden methods also advances the
 * static id and category values and throws if its computed step is odd.
 */
package com.fensatia.sdk.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthSession implements getForegroundGravity {

    // Rolling state for the opaque branch checks below
    private static int category;
    /**
     * Starts at 1, so a first values call computes step 1 + 41 = 42, giving category 42 with even
     * parity.
     */
    private static int id = 1;

    private final getForegroundTintMode.valueOf callback;
    
    private final AtomicInteger pending;
    
    private final AtomicInteger retries;
    
    private final AtomicInteger counter;
    
    private final AtomicReference<java.lang.String> token;

    /**
     * Reads the accessors in the order counter, retries, pending, token, callback; pending
     * rewrites SessionConfig's own id, which the token and callback checks then use.
     */
    AuthSession(SessionConfig sessionConfig){
        counter = sessionConfig.counter();
        retries = sessionConfig.retries();
        pending = sessionConfig.pending();
        token = sessionConfig.token();
        
        callback = sessionConfig.callback();
    }
    
    @Override
    public final void values(int count) {
        int zero = 2 % 2;
        int step = id + 41;
        int mixed = step % 128;
        category = mixed;
        int parity = step % 2;
        // A zero count leaves counter untouched but still uses up one pending decrement below.
        if (count != 0) {
            int step1 = (mixed ^ 0x48) + ((mixed & 0x48) << 1) - 1;
            id = step1 % 128;
            int parity1 = step1 % 2;
            counter.set(count);
            int current = id;
            int and = current & 0x5d;
            int or = -(-(current ^ 0x5d | and));
            int step2 = ((and | or) << 1) - (or ^ and);
            category = step2 % 128;
            int parity2 = step2 % 2;
        }
        // decrementAndGet makes this test atomic, so among concurrent callers only the one
        // reaching exactly zero calls getChallenge; further decrements go negative and do not
        // match.
        if (pending.decrementAndGet() == 0) {
            int current = category;
            int and = current & 0x6f;
            int step1 = and + (current ^ 0x6f | and);
            id = step1 % 128;
            int parity1 = step1 % 2;
            callback.getChallenge();
            int current1 = category;
            int step2 = (current1 & ~0x31 | ~current1 & 0x31) - ~((current1 & 0x31) << 1) - 1;
            id = step2 % 128;
            int parity2 = step2 % 2;
        }
        int current = id;
        int and = current & 0x45;
        int step3 = and + (current ^ 0x45 | and);
        category = step3 % 128;
        if (step3 % 2 != 0) {
            ((AuthSession) null).baseHashCode();
            throw null;
        }
    }

    @Override
    public final void valueOf(java.lang.String challenge) {
        int zero = 2 % 2;
        int current = id;
        int xor = current ^ 7;
        int carry = (current & 7) << 1;
        int step = ((xor | carry) << 1) - (carry ^ xor);
        category = step % 128;
        // Both branches store the challenge, so the token is set even when the odd path throws.
        if (step % 2 != 0) {
            token.set(challenge);
            throw null;
        }
        token.set(challenge);
        int current1 = id;
        int and = current1 & 0x5b;
        int or = -(-(current1 ^ 0x5b | and));
        int step1 = (and ^ or) + ((or & and) << 1);
        category = step1 % 128;
        if (step1 % 2 != 0) {
            int fail = 25 / 0;
        }
    }

    @Override
    public final void AppMultifactor() {
        int zero = 2 % 2;
        int current = id;
        // With id 1 this is 1 - ~0x6f - 1 = 1 + 112 - 1 = 112, so category becomes 112 and parity
        // is even.
        int step = (current & 0x6f) - ~(current | 0x6f) - 1;
        category = step % 128;
        int parity = step % 2;
        // Incremented before the parity check, so a retry is counted even if the call then throws.
        retries.incrementAndGet();
        if (parity != 0) {
            int fail = 19 / 0;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
