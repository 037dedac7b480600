package com.fensatia.sdk.internal

import com.fensatia.sdk.push.PushMessageType

class DefaultPushTypeResolver : PushTypeResolver {
  @Throws(UnknownChallengeTypeException::class)
  override fun resolve(message: RawChallenge): PushMessageType {
    // Only the two notification types map; any other type throws UnknownChallengeTypeException.
    return when (ChallengeMessage.parse(message.payload).type) {
      ChallengeType.USER_NOTIFICATION -> PushMessageType.USER_NOTIFICATION
      ChallengeType.CALL_TO_ACTION -> PushMessageType.CALL_TO_ACTION
      else -> throw UnknownChallengeTypeException()
    }
  }
}
