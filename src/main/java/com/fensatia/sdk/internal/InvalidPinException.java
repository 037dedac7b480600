package com.fensatia.sdk.internal;

/**
 * An app PIN that breaks its constraints (PinValidator); unchecked, carrying its message only.
 */
final class InvalidPinException extends RuntimeException {
    InvalidPinException(java.lang.String message) {
        super(message);
    }
}
