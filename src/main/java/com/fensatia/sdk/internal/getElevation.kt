/*
 * Routes challenges by type: dispatch calls every handler whose valueOf accepts the type, while
 * AppMultifactor returns the first match in list order.
 */
package com.fensatia.sdk.internal

class getElevation(private val handlers: List<setRight>) {

  @Throws(com.google.protobuf.InvalidProtocolBufferException::class)
  fun dispatch(encoded: EncodedValue) {
    // A decoding error propagates before any handler runs.
    val challenge = ChallengeEncoder.toChallenge(encoded)
    handlers.forEach { handler ->
      if (handler.valueOf(challenge.type)) {
        handler.getChallenge(challenge)
      }
    }
  }

  fun AppMultifactor(type: getLayoutAnimation.values): setRight {
    handlers.forEach { handler ->
      if (handler.valueOf(type)) {
        return handler
      }
    }
    throw UnsupportedChallengeException(type.toString())
  }
}
