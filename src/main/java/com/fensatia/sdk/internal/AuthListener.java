/*
 * Queues notification operations by operation id, so that an operation sharing its id with one
 * already pending waits instead of being submitted. handle enqueues each operation and gives it a
 * TimerTask that later drains its queue, while takePending and flushAll drain queues on demand.
 * Drained operations are prepared, and the timer and flushAll then dispatch them. Queue access
 * goes through methods synchronized on this instance, on top of the synchronized map.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

class AuthListener extends TunnelConnection implements PushHandler {
    /**
     * Each id maps to a FIFO LinkedList, and emptied lists stay in the map after draining.
     */
    private final Map<java.lang.Object, LinkedList<getUserNotifications>> pendingByOperation = Collections.synchronizedMap(new HashMap<java.lang.Object, LinkedList<getUserNotifications>>());

    AuthListener(TunnelConnection request, java.lang.String url, RequestHandler returnHandler, SecureSession session, CredentialStore apiKey, CertificateEnrollment offlineAuthProcessor) {
        super(request, url, returnHandler, session, apiKey, offlineAuthProcessor);
    }

    public final void start(ErrorListener listener) {
        // Any exception from prepare or dispatch is reported to the listener as
        // SERVICE_UNAVAILABLE and does not propagate.
        try {
            prepare();
            dispatch();
        } catch (Exception exc) {
            listener.onError(com.fensatia.sdk.Error.SERVICE_UNAVAILABLE);
            return;
        }
    }

    @Override
    public final synchronized int handle(final getUserNotifications operation) {
        // The TimerTask is only created and attached here; this method does not schedule it.
        operation.setTask(schedule(operation.valueOf()));
        // Submission happens when the operation is the first for its id or is not ready; a ready
        // operation queued behind another returns 0 without being submitted, and the operation
        // stays queued in both cases.
        if (!enqueue(operation) || !operation.isReady())
            return submit(operation.getAuthId());
        else
            return 0;
    }

    public final synchronized List<getUserNotifications> takePending(java.lang.Object operationId) {
        List<getUserNotifications> pending = dequeue(operationId);
        for (getUserNotifications operation : pending) {
            operation.prepare();
        }
        return pending;
    }

    public final void flushAll() {
        synchronized (this) {
            // The queues are copied before iterating because takePending removes elements from the
            // live lists; an operation already drained earlier in this loop yields an empty list.
            List<LinkedList<getUserNotifications>> pendingOperations = new ArrayList<LinkedList<getUserNotifications>>(pendingByOperation.values());
            for (LinkedList<getUserNotifications> operations : pendingOperations) {
                LinkedList<getUserNotifications> list = new LinkedList<getUserNotifications>(operations);
                for (getUserNotifications operation : list) {
                    for (getUserNotifications taken : takePending(operation.valueOf())) {
                        taken.dispatch();
                    }
                }
            }
        }
    }

    private TimerTask schedule(final java.lang.Object operationId) {
        return new TimerTask() {
            @Override
            public final void run() {
                for (getUserNotifications operation : dequeue(operationId)) {
                    operation.prepare();
                    operation.dispatch();
                }
            }
        };
    }

    private synchronized boolean enqueue(getUserNotifications operation) {
        boolean queued;

        java.lang.Object operationId = operation.valueOf();
        if (operationId == null)
            throw new IllegalArgumentException("operationId is null");

        LinkedList<getUserNotifications> operations = pendingByOperation.get(operationId);
        if (operations == null) {
            operations = new LinkedList<getUserNotifications>();
            pendingByOperation.put(operationId, operations);
        }

        operations.offer(operation);
        // true means another operation with the same id was already waiting.
        queued = operations.size() > 1;

        return queued;
    }

    private synchronized List<getUserNotifications> dequeue(java.lang.Object operationId) {
        if (operationId == null)
            throw new IllegalArgumentException("operationId is null");

        List<getUserNotifications> result;

        LinkedList<getUserNotifications> operations = pendingByOperation.get(operationId);
        if (operations == null || operations.peek() == null)
            result = new ArrayList<getUserNotifications>(0);
        else {
            result = new ArrayList<getUserNotifications>(1);
            // A ready head drains the whole queue at once: [A ready, B] returns both and empties
            // the queue, while [A not ready, B] returns only A and leaves B queued.
            if (operations.peek().isReady()) {
                result.addAll(operations);
                operations.clear();
            } else
                result.add(operations.poll());
        }

        return result;
    }

    // Failures while resetting are ignored.
    @Override
    public final void reset() {
        try {
            super.reset();
        } catch (Exception exc) {
            return;
        }
    }
}
