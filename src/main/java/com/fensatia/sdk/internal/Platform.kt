/*
 * Checks whether the os.name system property is exactly "qnx", case-sensitively.
 */
package com.fensatia.sdk.internal

internal class Platform {
    companion object {

        @JvmStatic
        val isQnx: Boolean
            get() = System.getProperty("os.name") == "qnx"
    }
}
