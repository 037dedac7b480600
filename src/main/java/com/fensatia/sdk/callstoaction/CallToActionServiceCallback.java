package com.fensatia.sdk.callstoaction;

/**
 * Receives a service's {@link CallToActionService}.
 */
public interface CallToActionServiceCallback {
}
