/*
 * Stores a push sender id, token and push configuration type, and replaces null input with an
 * empty string or NOT_SPECIFIED. Each setter returns this for chaining. Every accessor also
 * advances the shared static counters. Some counter states make a call throw before it returns,
 * either a NullPointerException through throw null or an ArithmeticException through division by
 * zero.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfig;
import com.fensatia.sdk.push.config.PushConfigType;

public final class getForeground implements PushConfig {
    // Rolling counters mixed on every call; some of their states end the call with an exception.
    private static int sequence;
    private static int step = 1;

    private java.lang.String senderId = "";
    private java.lang.String token = "";
    private PushConfigType pushConfigType = PushConfigType.NOT_SPECIFIED;

    public final PushConfig setSenderId(java.lang.String senderId) {
        int zero = 2 % 2;
        int sum = step + 27;
        int next = sum % 128;
        sequence = next;
        // With the starting step of 1 the sum is 28, which is even, so the call goes on; an odd
        // sum ends it with NullPointerException.
        if (sum % 2 != 0) {
            throw null;
        }
        // The step counter only moves when the input is null.
        if (senderId == null) {
            next += 123;
            step = next % 128;
            int parity = next % 2;
            senderId = "";
        }
        this.senderId = senderId;
        return this;
    }

    public final java.lang.String getSenderId() {
        int zero = 2 % 2;
        int sum = sequence + 65;
        int next = step = sum % 128;
        int parity = sum % 2;
        java.lang.String result = this.senderId;
        int after = next + 19;
        sequence = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final PushConfig setToken(java.lang.String token) {
        int zero = 2 % 2;
        int sum = step + 105;
        int next = sum % 128;
        sequence = next;
        if (sum % 2 != 0) {
            throw null;
        }
        this.token = token == null ? "" : token;
        next += 5;
        step = next % 128;
        int parity = next % 2;
        return this;
    }

    public final java.lang.String getToken() {
        int zero = 2 % 2;
        int sum = sequence + 119;
        int next = sum % 128;
        step = next;
        java.lang.String result;
        if (sum % 2 == 0) {
            result = this.token;
            // An even sum throws ArithmeticException here after reading the token, so only an odd
            // sum returns it; a sequence of 0 gives 119, which returns.
            int crash = 72 / 0;
        } else {
            result = this.token;
        }
        next += 79;
        sequence = next % 128;
        int parity = next % 2;
        return result;
    }

    public final PushConfig setPushConfigType(PushConfigType pushConfigType) {
        int zero = 2 % 2;
        // With a sequence of 0 the sum is 47, which is odd, so null becomes NOT_SPECIFIED; an even
        // sum throws instead.
        if (pushConfigType == null) {
            int sum = sequence + 47;
            step = sum % 128;
            if (sum % 2 == 0) {
                PushConfigType fallback = PushConfigType.NOT_SPECIFIED;
                throw null;
            }
            pushConfigType = PushConfigType.NOT_SPECIFIED;
        }
        this.pushConfigType = pushConfigType;
        int sum = sequence + 17;
        step = sum % 128;
        int parity = sum % 2;
        return this;
    }

    public final PushConfigType getPushConfigType() {
        int zero = 2 % 2;
        int sum = sequence + 101;
        step = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return this.pushConfigType;
    }
}
