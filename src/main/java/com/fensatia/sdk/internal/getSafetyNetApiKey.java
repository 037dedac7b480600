/*
 * Supplies a list of X.509 certificates through its one method.
 */
package com.fensatia.sdk.internal;

import java.security.cert.X509Certificate;
import java.util.List;

public interface getSafetyNetApiKey
{
    public List<X509Certificate> valueOf();
}
