/*
 * Checked error that wraps the underlying cause of a failed cipher operation.
 */
package com.bramevel.mcpsdk.crypto;

public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
