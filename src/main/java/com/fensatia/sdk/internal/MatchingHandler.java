/*
 * Pairs a test on a MatchCandidate with a method that takes a HandledValue.
 */
package com.fensatia.sdk.internal;

public interface MatchingHandler {
   boolean matches(MatchCandidate listener);

   void handle(HandledValue event);
}
