package com.fensatia.sdk.internal;

import java.io.IOException;

public abstract class AbstractWrappedElement extends Element implements WrappedElement {
   int position;
   boolean flagged = false;
   boolean visible = true;
   ElementProvider listener = null;

   public AbstractWrappedElement(boolean visible, int position, ElementProvider listener) {
      // A ChoiceMarker listener forces visible to true, whatever the argument says.
      if (listener instanceof ChoiceMarker) {
         this.visible = true;
      } else {
         this.visible = visible;
      }

      this.position = position;
      if (this.visible) {
         this.listener = listener;
      } else {
         // A non-visible element needs a non-null listener, since provideElement is called on it
         // here.
         listener.provideElement();
         this.listener = listener;
      }
   }

   @Override
   abstract void encode(ElementWriter writer) throws IOException;

   @Override
   public final Element resolved() {
      return this.normalize();
   }

   @Override
   final Element toPrimaryForm() {
      return new PrimaryWrappedElement(this.visible, this.position, this.listener);
   }

   @Override
   final Element toAlternateForm() {
      return new AlternateWrappedElement(this.visible, this.position, this.listener);
   }

   @Override
   final boolean isEquivalent(Element other) {
      if (!(other instanceof AbstractWrappedElement)) {
         return false;
      } else {
         AbstractWrappedElement element = (AbstractWrappedElement) other;
         if (this.position != element.position
            || this.flagged != element.flagged
            || this.visible != element.visible) {
            return false;
         } else {
            if (this.listener == null) {
               if (element.listener != null) {
                  return false;
               }
            } else if (!this.listener.provideElement().equals(element.listener.provideElement())) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes position with the listener's own hash; flagged and visible are left out.
      int hash = this.position;
      return this.listener != null ? hash ^ this.listener.hashCode() : hash;
   }

   @Override
   public String toString() {
      return "[" + this.position + "]" + this.listener;
   }
}
