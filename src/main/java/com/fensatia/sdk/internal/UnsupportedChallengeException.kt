package com.fensatia.sdk.internal

/**
 * Thrown by getElevation when no handler takes a challenge's kind.
 */
class UnsupportedChallengeException(message: String) : Exception(message)
