/*
 * Builds a read-only authentication request from an incoming message and its service, copying the
 * id, timestamp, title and text from the message's challenge. Name values and buttons are
 * converted into SDK types and held in unmodifiable lists, while the text box list is always
 * empty. Every button shares one ButtonSelectionListener, which keeps at most one button selected
 * and records it, so getSelectedButton and isAppPinSet reflect the user's choice.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SdkAuth implements OfflineAuthRequest {
   private final java.lang.String id;
   private final com.fensatia.sdk.AuthCategory authCategory;
   private final java.lang.String title;
   private final java.lang.String text;
   private final com.fensatia.sdk.Service service;
   private final List<com.fensatia.sdk.NameValue> nameValues;
   private final List<com.fensatia.sdk.Button> buttons;
   private final List<com.fensatia.sdk.TextBox> textBoxes;
   /**
    * Null until a button reports selection through ButtonSelectionListener; getSelectedButton
    * returns it as is, so callers see null before any choice.
    */
   private InitiateCallToActionCallback selectedButton;
   private final long timestamp;
   private boolean appPinEnabled = false;
   private com.fensatia.sdk.MultiFactorType multiFactorType;

   public SdkAuth(setViewTranslationCallback.valueOf message, com.fensatia.sdk.Service service) {
      // Set first as the default; only the app-pin branch below replaces it.
      this.multiFactorType = com.fensatia.sdk.MultiFactorType.NO_MULTI_FACTOR;
      this.id = message.getId();
      this.authCategory = com.fensatia.sdk.AuthCategory.STANDARD;
      this.timestamp = message.getTimestamp();
      this.service = service;
      setViewTranslationCallback.Challenge challenge = message.getChallenge();
      this.title = challenge.getTitle();
      this.text = challenge.getText();
      // The assignment runs only when hasMultiFactor is true, because && short-circuits; with
      // multi-factor present but isAppPin false, appPinEnabled stays false and the type stays
      // NO_MULTI_FACTOR.
      if (challenge.hasMultiFactor() && (this.appPinEnabled = challenge.getMultiFactor().isAppPin())) {
         this.multiFactorType = com.fensatia.sdk.MultiFactorType.APP_PIN;
      }

      // Each challenge item becomes a NameValuePair, in the challenge's order.
      List nameValueList = new ArrayList();
      Iterator nameValueIterator = challenge.getNameValues().iterator();

      while(nameValueIterator.hasNext()) {
         setViewTranslationCallback.NameValueItem nameValueItem = (setViewTranslationCallback.NameValueItem)nameValueIterator.next();
         nameValueList.add(new NameValuePair(nameValueItem.getName(), nameValueItem.getValue()));
      }

      this.nameValues = Collections.unmodifiableList(nameValueList);
      // One listener instance is shared by every button, which lets one button's selection reach
      // its siblings.
      SdkAuth.ButtonSelectionListener selectionListener = new SdkAuth.ButtonSelectionListener();
      List buttonList = new ArrayList();
      Iterator buttonIterator = challenge.getButtons().iterator();

      while(buttonIterator.hasNext()) {
         setViewTranslationCallback.getChallenge buttonItem = (setViewTranslationCallback.getChallenge)buttonIterator.next();
         buttonList.add(new InitiateCallToActionCallback(buttonItem, selectionListener));
      }

      this.buttons = Collections.unmodifiableList(buttonList);
      // No text boxes are read from the challenge, so this list is always empty.
      this.textBoxes = Collections.unmodifiableList(new ArrayList());
   }

   @Override
   public final java.lang.String getId() {
      return this.id;
   }

   @Override
   public final com.fensatia.sdk.AuthCategory getCategory() {
      return this.authCategory;
   }

   @Override
   public final java.lang.String getTitle() {
      return this.title;
   }

   @Override
   public final java.lang.String getText() {
      return this.text;
   }

   @Override
   public final List<com.fensatia.sdk.NameValue> getNameValues() {
      return this.nameValues;
   }

   @Override
   public final List<com.fensatia.sdk.Button> getButtons() {
      return this.buttons;
   }

   @Override
   public final List<com.fensatia.sdk.TextBox> getTextBoxes() {
      return this.textBoxes;
   }

   @Override
   public final long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final java.lang.String getServiceId() {
      // Read from the service on each call instead of being stored at construction.
      return this.service.getServiceId();
   }

   public final com.fensatia.sdk.Service getService() {
      return this.service;
   }

   /**
    * True only when the challenge asked for an app PIN and a button has already been selected;
    * false before any selection.
    */
   final boolean isAppPinSet() {
      return this.appPinEnabled && this.selectedButton != null;
   }

   @Override
   public final com.fensatia.sdk.MultiFactorType getMultiFactorType() {
      return this.multiFactorType;
   }

   private InitiateCallToActionCallback currentSelection() {
      return this.selectedButton;
   }

   @Override
   public final com.fensatia.sdk.Button getSelectedButton() {
      return this.currentSelection();
   }

   final class ButtonSelectionListener implements OnButtonSelectedListener {

      private ButtonSelectionListener() {
      }

      @Override
      public final void onButtonSelected(com.fensatia.sdk.Button button) {
         // Only one button can be selected: deselect all others, then remember this one
         for (com.fensatia.sdk.Button other : SdkAuth.this.buttons) {
            // This is an identity check. The cast below needs the selected button to be an
            // InitiateCallToActionCallback, or it throws ClassCastException.
            if (other != button) {
               ((InitiateCallToActionCallback)other).resetSelected();
            }
         }

         // Stored after the loop; the chosen button itself is skipped there, so choosing it again
         // keeps it selected.
         SdkAuth.this.selectedButton = (InitiateCallToActionCallback)button;
      }
   }
}
