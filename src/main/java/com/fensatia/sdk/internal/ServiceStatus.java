package com.fensatia.sdk.internal;

/**
 * The status a message reports back: code 0 is success, any other code a failure with a message.
 */
final class ServiceStatus {
    int code;
    java.lang.String message;
}
