package com.fensatia.sdk.internal

/**
 * A forward_sync challenge in its text form (URL-safe base64 of its bytes), as ChallengeEncoder
 * makes and reads it.
 */
class EncodedValue(val value: String)
