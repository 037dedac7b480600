/*
 * Converts challenge protobufs to and from Base64 strings wrapped in EncodedValue; encode takes
 * only the buttons bytes, while toChallenge decodes with the same flags and parses the result.
 */
package com.fensatia.sdk.internal

class ChallengeEncoder {
  companion object {
    // Flags 10 = NO_WRAP | URL_SAFE
    @JvmStatic
    fun encode(challenge: getLayoutAnimation.getChallenge): EncodedValue {
      val encoded = android.util.Base64.encodeToString(challenge.buttons, 10)
      return EncodedValue(encoded)
    }

    @JvmStatic
    @Throws(com.google.protobuf.InvalidProtocolBufferException::class)
    fun toChallenge(encoded: EncodedValue): getLayoutAnimation.getChallenge {
      // Malformed bytes reach the caller as InvalidProtocolBufferException.
      return getLayoutAnimation.getChallenge.parseFrom(
        com.google.protobuf.ByteString.copyFrom(android.util.Base64.decode(encoded.value, 10)))
    }
  }
}
