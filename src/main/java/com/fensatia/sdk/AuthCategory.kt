package com.fensatia.sdk

enum class AuthCategory(private val code: String) {
    STANDARD("standard"),
    DEFERRABLE("deferrable");

    companion object {
        /**
         * Parses the enum from the passed String
         *
         * @param string the String that represents the enum to obtain
         * @return the Authentication category, [STANDARD] if no category matches
         */
        @JvmStatic
        fun fromString(string: String? = STANDARD.code): AuthCategory {
            // Matching is exact and case-sensitive on the code; null or any unrecognised value
            // falls back to STANDARD rather than failing.
            for (category in values()) {
                if (string == category.code) return category
            }
            return STANDARD
        }
    }
}
