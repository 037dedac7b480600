package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

/**
 * A "cert_fingerprint" message: the fingerprint version and, in a reply, the fingerprints by key.
 */
public final class setUserResponse {
    public java.lang.String getAuthId;
    public Map<java.lang.String, Set<java.lang.String>> AppMultifactor;
}
