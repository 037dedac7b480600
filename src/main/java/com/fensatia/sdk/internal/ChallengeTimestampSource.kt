/*
 * Supplies the current time from the primary time source chosen for the held record's challenge.
 */
package com.fensatia.sdk.internal

class ChallengeTimestampSource(private val holder: StoredRecord) : TimestampSource {

    override fun timestamp(): Long {
        return TimeSources.primary.timeFor(holder.challenge).now()
    }
}
