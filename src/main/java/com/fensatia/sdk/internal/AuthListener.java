package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Queues pending operations per operation id in FIFO order, and delivers them when a timer fires
 * or takePending is called.
 */
class AuthListener extends PresenceRequest implements PushHandler {
    private final Map<java.lang.Object, LinkedList<PendingOperation>> pendingByOperation = Collections.synchronizedMap(new HashMap<java.lang.Object, LinkedList<PendingOperation>>());

    AuthListener(PresenceRequest request, java.lang.String url, ReturnHandler returnHandler, SecureSession session, ApiKey apiKey, OfflineAuthProcessor offlineAuthProcessor) {
        super(request, url, returnHandler, session, apiKey, offlineAuthProcessor);
    }

    /**
     * Any failure while preparing or dispatching is reported as SERVICE_UNAVAILABLE, and the
     * exception itself is dropped.
     */
    public final void start(ErrorListener listener) {
        try {
            prepare();
            dispatch();
        } catch (Exception exc) {
            listener.onError(com.fensatia.sdk.Error.SERVICE_UNAVAILABLE);
            return;
        }
    }

    @Override
    public final synchronized int handle(final PendingOperation operation) {
        // Each operation gets its own timer task, even when it joins an existing queue.
        operation.setTask(schedule(operation.operationId()));
        // Returns 0 without submitting only when the operation joined a non-empty queue and is
        // ready. In every other case it submits with the operation's timeout.
        if (!enqueue(operation) || !operation.isReady())
            return submit(operation.timeout());
        else
            return 0;
    }

    public final synchronized List<PendingOperation> takePending(java.lang.Object operationId) {
        List<PendingOperation> pending = dequeue(operationId);
        for (PendingOperation operation : pending) {
            operation.prepare();
        }
        return pending;
    }

    public final void flushAll() {
        synchronized (pendingByOperation) {
            // Iterates over copies because takePending removes entries from these lists.
            List<LinkedList<PendingOperation>> pendingOperations = new ArrayList<LinkedList<PendingOperation>>(pendingByOperation.values());
            for (LinkedList<PendingOperation> operations : pendingOperations) {
                LinkedList<PendingOperation> list = new LinkedList<PendingOperation>(operations);
                for (PendingOperation operation : list) {
                    takePending(operation.operationId());
                }
            }
        }
    }

    private TimerTask schedule(final java.lang.Object operationId) {
        return new TimerTask() {
            @Override
            public final void run() {
                // On expiry, the dequeued operations are prepared and dispatched on the timer
                // thread.
                for (PendingOperation operation : dequeue(operationId)) {
                    operation.prepare();
                    operation.dispatch();
                }
            }
        };
    }

    private synchronized boolean enqueue(PendingOperation operation) {
        boolean queued;

        java.lang.Object operationId = operation.operationId();
        if (operationId == null)
            throw new IllegalArgumentException("operationId is null");

        LinkedList<PendingOperation> operations = pendingByOperation.get(operationId);
        if (operations == null) {
            operations = new LinkedList<PendingOperation>();
            pendingByOperation.put(operationId, operations);
        }

        operations.offer(operation);
        // True when another operation with the same id was already waiting.
        queued = operations.size() > 1;

        return queued;
    }

    private synchronized List<PendingOperation> dequeue(java.lang.Object operationId) {
        if (operationId == null)
            throw new IllegalArgumentException("operationId is null");

        List<PendingOperation> result;

        LinkedList<PendingOperation> operations = pendingByOperation.get(operationId);
        if (operations == null || operations.peek() == null)
            result = new ArrayList<PendingOperation>(0);
        else {
            result = new ArrayList<PendingOperation>(1);
            // A ready head drains the whole queue at once; otherwise only the head is removed. The
            // emptied list remains in the map.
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
