/*
 * Builds the sync handler for an event kind on first request and reuses it afterwards. Each
 * handler is wired to its listener from the SourceProvider, the matching store, the service and
 * the dispatcher.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Service

/**
 * Creates and caches one [Handler] per [SyncEvent.Kind].
 */
internal class SyncHandlerProvider(
    private val service: Service,
    private val source: SourceProvider,
    private val callToActionStore: CallToActionStore,
    private val userNotificationStore: UserNotificationStore,
    private val dispatcher: Dispatcher
) {

    private val cache: MutableMap<SyncEvent.Kind, Handler> = mutableMapOf()

    fun handlerFor(kind: SyncEvent.Kind): Handler {
        // If create throws for a kind, nothing is stored, so each later call for that kind retries
        // and throws again.
        return cache.getOrPut(kind) { create(kind) }
    }

    private fun create(kind: SyncEvent.Kind): Handler = when (kind) {
        SyncEvent.Kind.CALL_TO_ACTION -> {
            CallToActionHandler(
                source.getCallToActionSyncListener(),
                service,
                callToActionStore,
                dispatcher
            )
        }
        SyncEvent.Kind.USER_NOTIFICATION -> {
            UserNotificationHandler(
                source.getUserNotificationSyncListener(),
                service,
                userNotificationStore,
                dispatcher
            )
        }
        else -> throw UnsupportedTypeException(kind.toString())
    }
}
