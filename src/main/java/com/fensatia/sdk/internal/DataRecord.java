/*
 * Plain mutable holder with public fields and no behaviour; code sets and reads fields directly.
 * Unset strings and timestampValue stay null, and categorySet and nameValuesSet default to false.
 */
package com.fensatia.sdk.internal;

public final class DataRecord {
   public java.lang.String identifier;
   public java.lang.String category;
   public java.lang.String authId;
   public Long timestampValue;
   public boolean categorySet;
   public java.lang.String challenge;
   public java.lang.String id;
   public boolean nameValuesSet;
   public java.lang.String selectedButton;
   public java.lang.String serviceId;
   public java.lang.String text;
   public java.lang.String textBoxes;
   public java.lang.String timestamp;
   public java.lang.String title;
   public java.lang.String value;
   public java.lang.String buttons;
}
