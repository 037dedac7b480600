/*
 * Carries a feature's name and its result, which may be null.
 */
package com.fensatia.sdk.internal

internal data class FeatureUseAccountingEventDto(
    @JvmField val featureName: String,
    @JvmField val featureResult: String?
)
