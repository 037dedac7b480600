/*
 * Holds an integer position, a visible flag and a listener, and builds two other element types
 * from those same three values. The constructor forces the flag true for a ChoiceMarker listener
 * and otherwise takes the given visibility. Equality compares position, both flags and the result
 * of values() on each listener, while hashCode mixes only the position with the listener's own
 * hash. Subclasses supply getAuthId, which writes to the given writer and may throw IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public abstract class AbstractWrappedElement extends setSelectionAfterHeaderView implements getCurrentContentInsetStart {
   int AppMultifactor;
   boolean getChallenge = false;
   boolean values = true;
   setOnChildClickListener valueOf = null;

   public AbstractWrappedElement(boolean visible, int position, setOnChildClickListener listener) {
      // A ChoiceMarker listener overrides the visible argument, so such an element is always
      // visible.
      if (listener instanceof ChoiceMarker) {
         this.values = true;
      } else {
         this.values = visible;
      }

      this.AppMultifactor = position;
      if (this.values) {
         this.valueOf = listener;
      } else {
         // A non-visible element needs a non-null listener, since values is called on it
         // here.
         listener.values();
         this.valueOf = listener;
      }
   }

   @Override
   abstract void getAuthId(getHeaderViewsCount writer) throws IOException;

   @Override
   public final setSelectionAfterHeaderView AppMultifactor() {
      return this.values();
   }

   @Override
   final setSelectionAfterHeaderView getId() {
      // Both builders pass the same flag, position and listener, so only the produced type
      // differs.
      return new OverflowIconWriter(this.values, this.AppMultifactor, this.valueOf);
   }

   @Override
   final setSelectionAfterHeaderView toPlain() {
      return new DefiniteTaggedObject(this.values, this.AppMultifactor, this.valueOf);
   }

   @Override
   final boolean valueOf(setSelectionAfterHeaderView other) {
      if (!(other instanceof AbstractWrappedElement)) {
         return false;
      } else {
         AbstractWrappedElement element = (AbstractWrappedElement) other;
         if (this.AppMultifactor != element.AppMultifactor
            || this.getChallenge != element.getChallenge
            || this.values != element.values) {
            return false;
         } else {
            // Two null listeners match, and a null listener never matches a non-null one.
            if (this.valueOf == null) {
               if (element.valueOf != null) {
                  return false;
               }
            } else if (element.valueOf == null || !this.valueOf.values().equals(element.valueOf.values())) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = this.AppMultifactor;
      return this.valueOf != null ? hash ^ this.valueOf.hashCode() : hash;
   }

   @Override
   public String toString() {
      return "[" + this.AppMultifactor + "]" + this.valueOf;
   }
}
