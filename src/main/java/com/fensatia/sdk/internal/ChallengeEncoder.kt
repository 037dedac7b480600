package com.fensatia.sdk.internal

class ChallengeEncoder {
  companion object {
    // Flags 10 = NO_WRAP | URL_SAFE
    @JvmStatic
    fun encode(challenge: ChallengeMessage): EncodedValue {
      // Only the buttons are encoded, not the whole challenge.
      val encoded = Codec.encode(challenge.buttons, 10)
      return EncodedValue(encoded)
    }

    @JvmStatic
    @Throws(InvalidChallengeException::class)
    fun toChallenge(encoded: EncodedValue): ChallengeMessage {
      // Flags must match encode's so the value round-trips.
      return ChallengeMessage.parseDecoded(Codec.decode(encoded.value, 10))
    }
  }
}
