package com.fensatia.sdk.internal;

/**
 * The expiry notifier TransaktSDK hands to the auth status provider; no caller in the tree uses a
 * member of it yet.
 */
public final class ProviderSolver {
}
