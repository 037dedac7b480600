/*
 * Immutable name and value pair implementing the SDK's NameValue, built from an Attribute, a
 * Hosts.Entry or two strings. Equality, hashing and the text form all use both fields and tolerate
 * nulls through Objects.
 */
package com.fensatia.sdk.internal;

import java.util.Objects;

public final class UserNotification implements com.fensatia.sdk.NameValue {
   private final java.lang.String name;
   private final java.lang.String value;

   UserNotification(Attribute attribute) {
      this.name = attribute.name;
      this.value = attribute.value;
   }

   /**
    * The entry's name and value strings are read once, so later changes to the entry are not seen.
    */
   UserNotification(Hosts.Entry hostname) {
      this.name = hostname.name();
      this.value = hostname.value();
   }

   public UserNotification(java.lang.String name, java.lang.String value) {
      this.name = name;
      this.value = value;
   }

    @Override
    public final java.lang.String getName() {
        return this.name;
    }

    @Override
    public final java.lang.String getValue() {
        return this.value;
    }

    @Override
    public final java.lang.String toString() {
        // With name a and value b this gives NameValue{name='a', value='b'}, and a null field
        // prints as null.
        return "NameValue{name='" + this.name + '\'' + ", value='" + this.value + '\'' + '}';
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserNotification nameValue = (UserNotification)o;
            // Objects.equals lets either field be null, so two pairs with null names and equal
            // values are equal.
            return Objects.equals(this.name, nameValue.name) && Objects.equals(this.value, nameValue.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs share a hash code.
        return Objects.hash(this.name, this.value);
    }
}
