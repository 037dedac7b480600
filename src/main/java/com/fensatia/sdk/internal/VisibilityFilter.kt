package com.fensatia.sdk.internal

/**
 * The resolver lookup is keyed by the entry's service id and hash type pair.
 */
class VisibilityFilter(private val resolver: setHovered) : setMinimumHeight {
    // True when nothing is stored for this entry yet or the stored value differs
    override fun getChallenge(visibility: ConfigHashInfo): Boolean = resolver.find(visibility.serviceId, visibility.hashType)?.let { it.hashValue != visibility.hashValue } ?: true
}
