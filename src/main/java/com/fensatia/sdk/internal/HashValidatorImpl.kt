/*
 * Validates service hashes and registers services, always tagging them with the OTP hash type.
 */
package com.fensatia.sdk.internal

class HashValidatorImpl(
  private val rules: HashRules,
  private val registry: HashRegistry
) : HashValidator {

  override fun matches(serviceId: String, hashValue: String?): Boolean {
    if (serviceId.isEmpty()) return false
    val info = ConfigHashImpl(serviceId, HashType.OTP, hashValue ?: "")
    // Passing any one rule is enough; hasOtp and hasPush accept the service whatever the hash
    // value is.
    return rules.matches(info) || rules.hasOtp(info.serviceId) || rules.hasPush(
      info.serviceId
    )
  }

  override fun register(serviceId: String) {
    registry.register(serviceId, HashType.OTP)
  }
}
