/*
 * Holds one decoded context as an immutable value: jwtHeaderJson, contextId, tsgTimestamp,
 * ttlSeconds, and two nested query maps, of which the second may be null. Each accessor returns
 * one field. equals, hashCode and toString are written by hand and use the fields in the same
 * order; toString labels the value ContextDto. getLayerType obtains instances from
 * StateMapper.toMeasuredState and passes them to onConnected. The companion counters are shared by
 * all instances and change on every call.
 */
package com.fensatia.sdk.internal

/**
 * queriesHandset is required, while queriesSg is nullable; all fields are private, so callers read
 * them only through the accessors below.
 */
internal data class getMeasuredState(
    private val jwtHeaderJson: String,
    private val contextId: String,
    private val tsgTimestamp: Long,
    private val ttlSeconds: Long,
    private val queriesHandset: Map<String, Map<String, String>>,
    private val queriesSg: Map<String, Map<String, String>>?
) {
    companion object {
        private var stateA: Int = 1
        private var stateB: Int = 0
    }

    /**
     * Returns jwtHeaderJson but throws NullPointerException first when stateA + 67 is odd; with
     * stateA at its initial 1 the sum is 68, which is even, so the value is returned.
     */
    fun getChallenge(): String {
        val unused: Int = 2 % 2
        val step: Int = stateA + 67
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return this.jwtHeaderJson
    }

    /**
     * Returns contextId and throws when stateB + 101 is even; with stateB at its initial 0 the sum
     * is 101, which is odd, so the value is returned.
     */
    fun valueOf(): String {
        val unused: Int = 2 % 2
        val current: Int = stateB
        val first: Int = current + 79
        stateA = first % 128
        first % 2
        val contextId: String = this.contextId
        val second: Int = current + 101
        stateA = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return contextId
    }

    /**
     * Returns tsgTimestamp and throws when stateA + 9 is odd; with stateA at 1 the sum is 10,
     * which is even, so the value is returned.
     */
    fun getAuthId(): Long {
        val unused: Int = 2 % 2
        var current: Int = stateA
        val first: Int = current + 9
        stateB = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val timestamp: Long = this.tsgTimestamp
        current += 109
        stateB = current % 128
        current % 2
        return timestamp
    }

    /**
     * Returns ttlSeconds and throws when stateA + 41 is odd; with stateA at 1 the sum is 42, which
     * is even.
     */
    fun AppMultifactor(): Long {
        val unused: Int = 2 % 2
        val step: Int = stateA + 41
        stateB = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return this.ttlSeconds
    }

    fun values(): Map<String, Map<String, String>> {
        val unused: Int = 2 % 2
        val first: Int = stateA + 17
        stateB = first % 128
        val current: Int = stateB
        first % 2
        val handset: Map<String, Map<String, String>> = this.queriesHandset
        val second: Int = current + 5
        stateA = second % 128
        second % 2
        return handset
    }

    /**
     * Returns queriesSg as stored, so callers must handle null.
     */
    fun getCategory(): Map<String, Map<String, String>>? {
        val unused: Int = 2 % 2
        val current: Int = stateA
        val first: Int = current + 123
        stateB = first % 128
        first % 2
        val sg: Map<String, Map<String, String>>? = this.queriesSg
        val second: Int = current + 37
        stateB = second % 128
        second % 2
        return sg
    }

    /**
     * Identity short-circuits to true. Any argument that is not a getMeasuredState, including
     * null, gives false. Otherwise the fields are compared with == in declaration order, so the
     * maps compare by content.
     */
    override fun equals(other: Any?): Boolean {
        val unused: Int = 2 % 2
        if (this === other) {
            val step: Int = stateA + 91
            stateB = step % 128
            step % 2
            return true
        }
        if (other !is getMeasuredState) {
            return false
        }
        val state: getMeasuredState = other
        // The double negation leaves a plain equality test: a matching jwtHeaderJson leads into
        // the remaining checks, and a mismatch falls through to return false.
        if (!(!(this.jwtHeaderJson == state.jwtHeaderJson))) {
            if (this.contextId != state.contextId) {
                return false
            }
            if (this.tsgTimestamp != state.tsgTimestamp) {
                return false
            }
            if (this.ttlSeconds != state.ttlSeconds) {
                val step: Int = stateB + 109
                stateA = step % 128
                return if (step % 2 == 0) {
                    true
                } else {
                    false
                }
            }
            if (this.queriesHandset != state.queriesHandset) {
                val step: Int = stateB + 35
                stateA = step % 128
                step % 2
                return false
            }
            // != on the nullable map is null-aware, so two null queriesSg values count as equal.
            if (this.queriesSg != state.queriesSg) {
                val step: Int = stateA + 65
                stateB = step % 128
                step % 2
                return false
            }
            return true
        }
        val step: Int = stateA + 115
        stateB = step % 128
        step % 2
        return false
    }

    override fun hashCode(): Int {
        val unused: Int = 2 % 2
        val first: Int = stateA + 95
        stateB = first % 128
        first % 2
        // Folds the fields in with the usual multiply-by-31 scheme, in the same order equals uses;
        // Int arithmetic wraps silently on overflow.
        val base: Int = ((((this.jwtHeaderJson.hashCode() * 31 + this.contextId.hashCode()) * 31 + this.tsgTimestamp.hashCode()) * 31 + this.ttlSeconds.hashCode()) * 31 + this.queriesHandset.hashCode()) * 31
        val sgHash: Int
        if (this.queriesSg == null) {
            val step: Int = stateB + 15
            stateA = step % 128
            sgHash = if (step % 2 == 0) 1 else 0
        } else {
            sgHash = this.queriesSg.hashCode()
        }
        return base + sgHash
    }

    /**
     * Prints every field in full, including the header string and both maps; a null queriesSg
     * prints as null.
     */
    override fun toString(): String {
        val unused: Int = 2 % 2
        val builder: StringBuilder = StringBuilder()
        builder.append("ContextDto(jwtHeaderJson=")
        builder.append(this.jwtHeaderJson)
        builder.append(", contextId=")
        builder.append(this.contextId)
        builder.append(", tsgTimestamp=")
        builder.append(this.tsgTimestamp)
        builder.append(", ttlSeconds=")
        builder.append(this.ttlSeconds)
        builder.append(", queriesHandset=")
        builder.append(this.queriesHandset)
        builder.append(", queriesSg=")
        builder.append(this.queriesSg)
        builder.append(')')
        val step: Int = stateA + 7
        stateB = step % 128
        step % 2
        return builder.toString()
    }
}
