package com.fensatia.sdk.callstoaction;

import com.fensatia.sdk.Auth;

/**
 * An auth that can be answered later.
 */
public interface DeferrableAuth extends Auth {
}
