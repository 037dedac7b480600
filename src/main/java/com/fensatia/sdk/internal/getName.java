/*
 * Manages one named record store of externalizable records. The store name is the optional prefix
 * joined to the base name. The Notify object is asked to drop the store by that name and to open
 * it; the open store is kept in getChallenge, and every record method throws setEmptyView while it
 * is null. Records are serialized with ExternalizableTranslator, optionally passed through
 * getAuthId, then added or overwritten by record id. values(fromCode[]) rebuilds the whole store:
 * it drops it, reopens it, appends each record with a new id and closes it.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class getName {
   public final java.lang.String valueOf;
   public final Notify AppMultifactor;
   /**
    * The open store; null until values(fromCode[]) assigns it.
    */
   public setSelection getChallenge = null;

   /**
    * Optional transform applied to serialized bytes before they are stored; when null, bytes are
    * stored exactly as serialized.
    */
   public getVersion getAuthId = null;

   public getName(NameValue value) {
      this.AppMultifactor = value.valueOf;
      StringBuffer buffer = new StringBuffer();
      java.lang.String prefix;
      // A null prefix becomes empty, so the name is just values: prefix "app_" with "pins" gives
      // "app_pins", and a null prefix gives "pins".
      if (value.AppMultifactor == null) {
         prefix = "";
      } else {
         prefix = value.AppMultifactor;
      }

      this.valueOf = buffer.append(prefix).append(value.values).toString();
      this.getAuthId = value.getAuthId;
   }

   public final void getChallenge() throws setChildDivider, setOnGroupCollapseListener {
      try {
         // setChildDivider is rethrown unchanged. setOnGroupCollapseListener and its subtypes are
         // replaced by a new exception whose message first asks that the store be closed.
         this.AppMultifactor.AppMultifactor(this.valueOf);
      } catch (setChildDivider divider) {
         throw divider;
      } catch (setOnGroupCollapseListener listener) {
         throw new setOnGroupCollapseListener((new StringBuffer("Please close recordstore before attempting to delete it. ")).append(listener.getMessage()).toString());
      }
   }

   public final void AppMultifactor(fromCode code) throws getOnItemSelectedListener, setEmptyView, setOnGroupCollapseListener {
      if (this.getChallenge != null) {
         if (code == null) {
            throw new NullPointerException("Please initialize record with record Id and exteranalizable instance before writing.");
         } else {
            // Only the record id from code.values() reaches the store; the record's payload is not
            // read or checked here.
            this.getChallenge.AppMultifactor(code.values());
         }
      } else {
         throw new setEmptyView();
      }
   }

   public final void values(fromCode code) throws IOException, setEmptyView, getExpandableListAdapter, getOnItemSelectedListener, setOnGroupCollapseListener {
      if (this.getChallenge != null) {
         if (code == null) {
            throw new NullPointerException("Please initialize record with record Id and exteranalizable instance before writing.");
         } else if (code.getAuthId() == null) {
            throw new NullPointerException("Please initialize exteranalizable instance to write from.");
         } else {
            int recordId = code.values();
            byte[] bytes;
            // A negative id marks a record not yet in the store, such as the -1 set by
            // values(fromCode[]). Zero or more overwrites that id.
            if (recordId < 0) {
               // New record: assign the next id, then add it
               code.values(this.getChallenge.AppMultifactor());
               // The new id is set on code before serializing, so it stays assigned even if
               // serialization or the add then fails.
               bytes = ExternalizableTranslator.writeExternal(code.getAuthId());
               if (this.getAuthId != null) {
                  try {
                     // Any exception from the transform becomes setOnGroupCollapseListener,
                     // carrying only its message.
                     bytes = this.getAuthId.getAuthId(bytes);
                  } catch (Exception e) {
                     throw new setOnGroupCollapseListener(e.getMessage());
                  }
               }

               this.getChallenge.getChallenge(bytes, bytes.length);
            } else {
               bytes = ExternalizableTranslator.writeExternal(code.getAuthId());
               if (this.getAuthId != null) {
                  try {
                     bytes = this.getAuthId.getAuthId(bytes);
                  } catch (Exception e) {
                     throw new setOnGroupCollapseListener(e.getMessage());
                  }
               }

               // Overwrites the existing record; the length passed is that of the possibly
               // transformed array.
               this.getChallenge.values(recordId, bytes, bytes.length);
            }
         }
      } else {
         throw new setEmptyView();
      }
   }

   /**
    * The enumeration must be a SimpleRecordEnumerator with no records left. The result is true when
    * the store's count exceeds its getAuthId, for example 5 against 4.
    */
   public final boolean valueOf(isPinEnabled enabled) throws setEmptyView {
      if (enabled == null) {
         throw new NullPointerException("Please initialize simple record enumeration.");
      } else if (!(enabled instanceof SimpleRecordEnumerator)) {
         throw new ClassCastException("Expected instance of simple record enumerator.");
      } else if (enabled.valueOf()) {
         throw new RuntimeException("Simple record enumeration still has more records.");
      } else if (this.getChallenge == null) {
         throw new setEmptyView();
      } else {
         return this.getChallenge.valueOf() > ((SimpleRecordEnumerator)enabled).recordReadCount;
      }
   }

   public final void values(fromCode[] codes) throws IOException, setChildDivider, getExpandableListAdapter, getOnItemSelectedListener, setOnGroupCollapseListener {
      try {
         // The drop step runs before reopening under the same name, so the store ends up holding
         // only the given records; an empty array leaves it with none.
         this.getChallenge();
         this.getChallenge = this.AppMultifactor.getChallenge(this.valueOf);

         int index;
         for(index = 0; index < codes.length; ++index) {
            fromCode code = codes[index];
            // A null element stops the loop with earlier records already written; the catch below
            // then closes the store.
            if (code == null) {
               throw new NullPointerException("Please initialize record with record Id and exteranalizable instance before writing.");
            }

            // Resetting to -1 sends each record down the add path of values(fromCode), so ids are
            // newly assigned in array order.
            code.values(-1);
            this.values(code);
         }
      } catch (Throwable e) {
         // Close the record store before passing the failure on
         try {
            // Any failure closes the store before the original throwable is rethrown. Close
            // failures of type setOnGroupCollapseListener are swallowed so that they do not hide
            // the original.
            if (this.getChallenge == null) {
               throw new setEmptyView();
            }

            this.getChallenge.getChallenge();
         } catch (setOnGroupCollapseListener ignored) {
         }

         throw e;
      }

      try {
         if (this.getChallenge == null) {
            throw new setEmptyView();
         }

         // The normal path also closes the store, and getChallenge still refers to it afterwards.
         this.getChallenge.getChallenge();
      } catch (setOnGroupCollapseListener ignored) {
      }
   }

   public final java.lang.String toString() {
      return (new StringBuffer("ManagedRecordStore{databasename=")).append(this.valueOf).append(", recordStore=").append(this.getChallenge).append('}').toString();
   }
}
