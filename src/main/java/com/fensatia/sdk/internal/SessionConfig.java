/*
 * Holds the counter, retries, pending, token and callback objects that AuthSession's constructor
 * reads through the accessors here. Each accessor returns its stored reference as is, after
 * updating this class's own static id and category with bitwise arithmetic. counter, retries and
 * callback throw on an odd step, pending divides by zero on one, and token has no failing path.
 * Only pending writes id, so calling it changes what the accessors called after it compute.
 */
package com.fensatia.sdk.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

final class SessionConfig {

    private final getForegroundTintMode.valueOf callback;
    
    private final AtomicInteger pending;
    
    private final AtomicInteger retries;
    
    private final AtomicInteger counter;
    
    private final AtomicReference<java.lang.String> token;
    
    // Rolling state for the opaque branch checks below
    private static int id = 1;
    private static int category;
    
    /**
     * Arguments are stored without checks; AuthSession later writes through these same
     * AtomicInteger and AtomicReference objects.
     */
    SessionConfig(AtomicInteger counter, AtomicInteger retries, AtomicInteger pending, AtomicReference<java.lang.String> token, getForegroundTintMode.valueOf callback) {
        this.counter = counter;
        this.retries = retries;
        this.pending = pending;
        this.token = token;
        this.callback = callback;
    }
    
    final AtomicInteger counter() {
        int zero = 2 % 2;
        int current = id;
        int and = current & 0x55;
        int or = -(-(current ^ 0x55 | and));
        int step = (and & or) + (and | or);
        category = step % 128;
        int parity = step % 2;
        AtomicInteger counter = this.counter;
        // With id 1 the first step is 1 + 85 = 86 and this one is 98 + 3 - 1 = 100, both even, so
        // the counter is returned.
        int step1 = (current & ~0x63 | ~current & 0x63) - ~((current & 0x63) << 1) - 1;
        category = step1 % 128;
        if (step1 % 2 != 0) {
            ((SessionConfig) null).baseHashCode();
            throw null;
        }
        return counter;
    }
    
    final AtomicInteger retries() {
        int zero = 2 % 2;
        int current = id;
        int xor = current & ~0xf | ~current & 0xf;
        int carry = (current & 0xf) << 1;
        int step = (xor ^ carry) + ((xor & carry) << 1);
        category = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        AtomicInteger retries = this.retries;
        // With id 1 the earlier step is 12 + 4 = 16 and this one is 62 - 30 = 32, both even, so
        // retries is returned.
        int step1 = ((current | 0x1f) << 1) - (current ^ 0x1f);
        category = step1 % 128;
        if (step1 % 2 != 0) {
            ((SessionConfig) null).baseHashCode();
            throw null;
        }
        return retries;
    }
    
    final AtomicInteger pending() {
        int zero = 2 % 2;
        int current = id;
        int and = current & 0x11;
        int or = -(-(current ^ 0x11 | and));
        int step = ((and | or) << 1) - (or ^ and);
        int mixed = step % 128;
        category = mixed;
        int parity = step % 2;
        AtomicInteger pending = this.pending;
        if (parity != 0) {
            int fail = 77 / 0;
        }
        // From id 1 the step above is 18, and this gives 105 + 37 - 1 = 141, so id becomes 13 for
        // every accessor called afterwards.
        int step1 = (mixed ^ 0x7b) - ~((mixed & 0x7b) << 1) - 1;
        id = step1 % 128;
        int parity1 = step1 % 2;
        return pending;
    }

    final AtomicReference<java.lang.String> token() {
        int zero = 2 % 2;
        int current = id;
        int sum = (current ^ 0x50) + ((current & 0x50) << 1);
        // The parity values in this method are never checked, so token always returns its
        // reference.
        int step = ~sum + (sum << 1);
        category = step % 128;
        int parity = step % 2;
        AtomicReference<java.lang.String> token = this.token;
        int or = current | 0x45;
        int doubled = or << 1;
        int negated = -(~(current & 0x45) & or);
        int step1 = (doubled & negated) + (negated | doubled);
        category = step1 % 128;
        int parity1 = step1 % 2;
        return token;
    }

    final getForegroundTintMode.valueOf callback() {
        int zero = 2 % 2;
        int current = id;
        int and = current & 0x65;
        // After pending has set id to 13, step is 5 + 109 = 114, which is even, so the callback is
        // returned.
        int step = and + (current ^ 0x65 | and);
        category = step % 128;
        if (step % 2 != 0) {
            ((SessionConfig) null).baseHashCode();
            throw null;
        }
        return callback;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
