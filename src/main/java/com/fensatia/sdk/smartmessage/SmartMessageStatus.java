package com.fensatia.sdk.smartmessage;

/**
 * Whether a message has been read. The value is what is stored; a new message is unread.
 */
public enum SmartMessageStatus {
  UNREAD(0),
  READ(1);

  private final int value;

  SmartMessageStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static SmartMessageStatus fromInteger(int value) {
    for (SmartMessageStatus status : values()) {
      if (status.value == value) {
        return status;
      }
    }
    throw new IllegalArgumentException("Invalid smart message status value");
  }
}
