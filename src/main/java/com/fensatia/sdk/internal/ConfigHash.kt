/*
 * Immutable value holder for ConfigHashInfo: service id, hash type, hash value.
 */
package com.fensatia.sdk.internal

data class ConfigHashImpl(
  override val serviceId: String,
  override val hashType: setScrollX,
  override val hashValue: String
) : ConfigHashInfo
