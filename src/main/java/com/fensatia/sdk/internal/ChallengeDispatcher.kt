package com.fensatia.sdk.internal

class ChallengeDispatcher(private val handlers: List<ChallengeHandler>) {

  @Throws(InvalidChallengeException::class)
  fun dispatch(encoded: EncodedValue) {
    val challenge = ChallengeEncoder.toChallenge(encoded)
    // Every matching handler runs, in list order; with none, nothing happens.
    handlers.forEach { handler ->
      if (handler.canHandle(challenge.type)) {
        handler.handle(challenge)
      }
    }
  }

  /**
   * Returns the first match in list order, unlike dispatch.
   */
  fun handlerFor(type: ChallengeType): ChallengeHandler {
    handlers.forEach { handler ->
      if (handler.canHandle(type)) {
        return handler
      }
    }
    throw UnsupportedChallengeException(type.toString())
  }
}
