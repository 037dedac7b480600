/*
 * Interface that maps a resolve request and its context to a Resolution.
 */
package com.fensatia.sdk.internal;

public interface Resolver {
   Resolution resolve(ResolveRequest event, ResolveContext status);
}
