package com.fensatia.sdk.internal;

/**
 * What a request (getUserNotifications) hands itself to when it runs: submit sends a message on
 * the service's connection; handle sends a request that waits for its answer and keeps it under
 * its key (valueOf) until the answer or its timeout takes it. AuthListener is that connection.
 */
interface PushHandler extends MessageSubmitter {
    int handle(getUserNotifications request);
}
