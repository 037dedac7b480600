/*
 * Mutable holder for one payload string, written and read through its accessors; the payload
 * starts null.
 */
package com.fensatia.sdk;

/**
 * Represents Signature Prepared Transaction Data
 */
public class TData {
  private String payload;

  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  @Override
  public String toString() {
    // A null payload prints as TData{payload='null'}.
    final StringBuilder sb = new StringBuilder();
    sb.append("TData{");
    sb.append("payload='").append(payload).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
