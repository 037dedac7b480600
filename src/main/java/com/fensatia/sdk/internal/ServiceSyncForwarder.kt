package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.callstoaction.CallToActionSyncListener

/**
 * Relays sync events for one service to the listener through the dispatcher.
 */
class ServiceSyncForwarder(
    private val listener: CallToActionSyncListener, private val service: Service,
    private val messageFilter: MessageFilter, private val dispatcher: Dispatcher
) : ServiceSyncCallback {

    override fun onStart() {
        dispatcher.dispatch {
            listener.onStart(service)
        }
    }

    override fun onComplete(messages: List<Message>) {
        // Filtering runs on the calling thread. Only the listener call is dispatched, and it
        // receives only the messages kept for this service's id.
        val filtered = messageFilter.filter(messages, serviceId())

        dispatcher.dispatch {
            listener.onComplete(service, filtered)
        }
    }

    override fun onUpdate(update: MessageUpdate) {
        val filtered = messageFilter.filter(update.messages, serviceId())
        val changes = ChangeMapper.map(update.changes)

        dispatcher.dispatch {
            listener.onUpdate(service, filtered, changes)
        }
    }

    override fun onError(e: Error) {
        dispatcher.dispatch {
            listener.onError(service, e)
        }
    }

    private fun serviceId(): String {
        return service.serviceId
    }
}
