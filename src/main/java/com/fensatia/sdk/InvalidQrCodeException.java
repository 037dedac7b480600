package com.fensatia.sdk;

/**
 * Thrown when a QR code cannot be read as an offline auth.
 */
public class InvalidQrCodeException extends Exception {

  public InvalidQrCodeException(String message) {
    super(message);
  }
}
