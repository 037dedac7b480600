/*
 * Immutable holder of an id, a count and two flags, all copied once from an AnswerConfig.Builder.
 * Each getter returns its field unchanged and also rolls the two shared static counters forward
 * modulo 128.
 */
package com.fensatia.sdk.internal;

public final class AnswerSettings {
   private final int id;
   private final int count;
   private final boolean verified;
   private final boolean enabled;

   // Counters only advanced by the getters; they never change a returned value.
   private static int primaryCounter = 1;
   private static int secondaryCounter;

   /**
    * The builder's fields are copied as primitives, so later changes to the builder do not reach
    * this object.
    */
   public AnswerSettings(AnswerConfig.Builder builder) {
      this.id = builder.id;
      this.count = builder.count;
      this.verified = builder.verified;
      this.enabled = builder.enabled;
   }

   final int getId() {
      int zero = 2 % 2;
      // Example: with secondaryCounter 0, next is 19, primaryCounter becomes 19, and after is 76,
      // which becomes secondaryCounter.
      int next = secondaryCounter + 19;
      int current = primaryCounter = next % 128;
      int parity = next % 2;
      int id = this.id;
      int after = current + 57;
      secondaryCounter = after % 128;
      int afterParity = after % 2;
      return id;
   }

   final int getCount() {
      int zero = 2 % 2;
      int next = secondaryCounter + 57;
      int current = primaryCounter = next % 128;
      int parity = next % 2;
      int count = this.count;
      int after = current + 7;
      secondaryCounter = after % 128;
      int afterParity = after % 2;
      return count;
   }

   final boolean isVerified() {
      int zero = 2 % 2;
      // Unlike the other getters, this one starts from primaryCounter and writes secondaryCounter
      // first.
      int next = primaryCounter + 121;
      int current = next % 128;
      secondaryCounter = current;
      boolean verified;
      if (next % 2 != 0) {
         verified = this.verified;
         int trap = 82 / 0;
      } else {
         verified = this.verified;
      }

      current += 13;
      primaryCounter = current % 128;
      int parity = current % 2;
      return verified;
   }

   public final boolean isEnabled() {
      int zero = 2 % 2;
      int next = secondaryCounter + 47;
      int current = primaryCounter = next % 128;
      int parity = next % 2;
      boolean enabled = this.enabled;
      int after = current + 91;
      secondaryCounter = after % 128;
      int afterParity = after % 2;
      return enabled;
   }
}
