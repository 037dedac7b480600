package com.fensatia.sdk.internal

import android.content.Context

/**
 * The sender ID is resolved once, at construction, and then reused for every call.
 */
internal class SenderIdProvider(context: Context) : StringValueProvider {
    /**
     * The sender ID for GCM
     */
    private val senderId = lookup(context)

    override fun getValue(): String = senderId

    companion object {

        /**
         * Looks up the sender ID from the application's string resources, checked in the following order:
         *  - `gcm_transaktSenderId`
         *  - `gcm_defaultSenderId`
         * An empty string is returned if neither can be found.
         */
        private fun lookup(context: Context): String {
            return context.resources.run {
                var identifier = getIdentifier("gcm_transaktSenderId", "string", context.packageName)
                // getIdentifier returns 0 when no string resource has that name, which triggers
                // the fallback.
                if (identifier == 0)
                    identifier = getIdentifier("gcm_defaultSenderId", "string", context.packageName)

                return if (identifier != 0)
                    getString(identifier)
                else
                    ""
            }
        }
    }
}
