/*
 * Keeps key-value rows in SQLite table c, each with an attribute map stored as JSON. Keys pass
 * through FensatiaDatabase.encode before they reach column b, values go to column c, and the map's
 * JSON goes to column d. getAuthId reads the map back, find reads the value, store writes both
 * with replace-on-conflict, and remove deletes by key. migrate reads every listed key under one
 * setting passed to FensatiaDatabase.setCipher and rewrites it under another, relying on that
 * setting staying in place between calls.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateStore implements getUniqueDrawingId, MigrationStep {
   // Counters only advanced by the methods below; they never change a result.
   private static int primaryCounter = 1;
   private static int secondaryCounter;
   private final SQLiteDatabase database;

   public CertificateStore(SQLiteDatabase database) {
      this.database = database;
      // IF NOT EXISTS keeps rows from an earlier open. UNIQUE on b is what lets store replace a
      // row by key.
      this.database.execSQL("CREATE TABLE IF NOT EXISTS c(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB NOT NULL, d BLOB NOT NULL)");
   }

   @Override
   public Map<String, Set<String>> getAuthId(String key) {
      int zero = 2 % 2;
      // An absent key yields this empty map rather than null.
      Map<String, Set<String>> map = new HashMap<>();
      Cursor cursor = this.database.rawQuery("SELECT * FROM c WHERE b = ?", new String[]{FensatiaDatabase.encode(key)});

      try {
         // Only the first row is read, and UNIQUE on b means at most one row can match.
         if (cursor.moveToFirst()) {
            int next = primaryCounter + 81;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
               map = deserialize(FensatiaDatabase.getString(cursor, "d"));
               int trap = 70 / 0;
            } else {
               map = deserialize(FensatiaDatabase.getString(cursor, "d"));
            }
         }
      } finally {
         cursor.close();
      }

      int after = secondaryCounter + 109;
      primaryCounter = after % 128;
      int parity = after % 2;
      return map;
   }

   @Override
   public String find(String key) {
      int zero = 2 % 2;
      int next = secondaryCounter + 3;
      primaryCounter = next % 128;
      int parity = next % 2;
      Cursor cursor = this.database.rawQuery("SELECT * FROM c WHERE b = ?", new String[]{FensatiaDatabase.encode(key)});
      String value;

      try {
         if (!cursor.moveToFirst()) {
            // A missing key returns an empty string, which this method does not distinguish from a
            // stored empty value.
            value = "";
         } else {
            value = FensatiaDatabase.getString(cursor, "c");
            int after = primaryCounter + 13;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
               int filler = 3 / 4;
            }
         }
      } finally {
         cursor.close();
      }

      return value;
   }

   @Override
   public void store(String key, String value, Map<String, Set<String>> attributes) {
      int zero = 2 % 2;
      int next = primaryCounter + 15;
      secondaryCounter = next % 128;
      if (next % 2 != 0) {
         int trap = 69 / 0;
         // A null attribute map makes store write nothing, so any existing row for this key stays
         // as it was.
         if (attributes == null) {
            int after = secondaryCounter + 109;
            primaryCounter = after % 128;
            int parity = after % 2;
            return;
         }
      } else if (attributes == null) {
         int after = secondaryCounter + 109;
         primaryCounter = after % 128;
         int parity = after % 2;
         return;
      }

      String serialized = serialize(attributes);
      ContentValues values = new ContentValues();
      // Only the key is encoded, which matches the lookups: they encode the key for the query and
      // read columns c and d through getString.
      FensatiaDatabase.putEncodedString(values, "b", key);
      FensatiaDatabase.putString(values, "c", value);
      FensatiaDatabase.putString(values, "d", serialized);
      // CONFLICT_REPLACE removes any row holding the same encoded key before inserting this one.
      this.database.insertWithOnConflict("c", null, values, SQLiteDatabase.CONFLICT_REPLACE);
      int after = secondaryCounter + 109;
      primaryCounter = after % 128;
      int parity = after % 2;
   }

   @Override
   public void remove(String key) {
      int zero = 2 % 2;
      int next = secondaryCounter + 51;
      primaryCounter = next % 128;
      if (next % 2 == 0) {
         SQLiteDatabase database = this.database;
         String[] args = new String[1];
         args[1] = FensatiaDatabase.encode(key);
         database.delete("c", "b = ?", args);
      } else {
         // Deleting a key that has no row changes nothing.
         this.database.delete("c", "b = ?", new String[]{FensatiaDatabase.encode(key)});
      }
   }

   /**
    * Each key is written as a JSON array of its strings. A JSONException yields an empty string
    * rather than a partial object.
    */
   private static String serialize(Map<String, Set<String>> attributes) {
      int zero = 2 % 2;

      try {
         JSONObject object = new JSONObject();
         Iterator<String> keys = attributes.keySet().iterator();

         while (keys.hasNext()) {
            String key = keys.next();
            JSONArray array = new JSONArray();
            // A key mapped to a null set throws here, because only JSONException is caught.
            Iterator<String> items = attributes.get(key).iterator();

            while (true) {
               if (!items.hasNext()) {
                  object.put(key, array);
                  int done = secondaryCounter + 89;
                  primaryCounter = done % 128;
                  int doneParity = done % 2;
                  break;
               }

               int next = primaryCounter + 121;
               secondaryCounter = next % 128;
               if (next % 2 == 0) {
                  array.put(items.next());
               } else {
                  array.put(items.next());
                  ((CertificateStore) null).hashCode();
                  throw null;
               }

               int after = secondaryCounter + 97;
               primaryCounter = after % 128;
               int parity = after % 2;
            }
         }

         return object.toString();
      } catch (JSONException e) {
         return "";
      }
   }

   /**
    * Any JSONException, for example from a column that is not a JSON object, yields an empty map
    * and drops every key read so far.
    */
   private static Map<String, Set<String>> deserialize(String json) {
      int zero = 2 % 2;

      try {
         Map<String, Set<String>> map = new HashMap<>();
         JSONObject object = new JSONObject(json);
         Iterator<String> keys = object.keys();

         while (keys.hasNext()) {
            int next = secondaryCounter + 81;
            primaryCounter = next % 128;
            int parity = next % 2;
            String key = keys.next();
            // A value that is not an array throws JSONException, which discards the whole map.
            map.put(key, toSet(object.getJSONArray(key)));
            int after = primaryCounter + 125;
            secondaryCounter = after % 128;
            int afterParity = after % 2;
         }

         return map;
      } catch (JSONException e) {
         return new HashMap<>();
      }
   }

   /**
    * Elements for which getString throws are skipped. Duplicates collapse in the set, so ["a","a"]
    * becomes {a}.
    */
   private static Set<String> toSet(JSONArray array) {
      int zero = 2 % 2;
      int length = array.length();
      Set<String> set = new HashSet<>(length);

      for (int index = 0; index < length; index++) {
         int next = secondaryCounter + 111;
         primaryCounter = next % 128;
         int parity = next % 2;
         try {
            set.add(array.getString(index));
         } catch (JSONException e) {
            continue;
         }

         int after = primaryCounter + 97;
         secondaryCounter = after % 128;
         int afterParity = after % 2;
      }

      return set;
   }

   // Reads the entries under the old version, then writes them again under the new one.
   @Override
   public void migrate(getVersion fromVersion, getVersion toVersion, List<String> keys) {
      int zero = 2 % 2;
      // All reads finish before setCipher switches to toVersion, so no row is read under the new
      // setting.
      FensatiaDatabase.setCipher(fromVersion);
      Map<String, StoredEntry> entries = new HashMap<>();
      int next = secondaryCounter + 85;
      primaryCounter = next % 128;
      if (next % 2 == 0) {
         int filler = 2 / 5;
      }

      for (String key : keys) {
         StoredEntry entry = new StoredEntry();
         entry.value = this.find(key);
         entry.attributes = this.getAuthId(key);
         // A key listed twice keeps one entry. A key with no row reads as "" with an empty map,
         // and since that map is non-null, store then writes a row for it.
         entries.put(key, entry);
      }

      // The setting stays at toVersion after this method returns.
      FensatiaDatabase.setCipher(toVersion);
      Iterator<Map.Entry<String, StoredEntry>> iterator = entries.entrySet().iterator();

      // Rows are rewritten in HashMap iteration order, not in the order of keys.
      while (iterator.hasNext()) {
         int step = primaryCounter + 1;
         secondaryCounter = step % 128;
         if (step % 2 == 0) {
            Map.Entry<String, StoredEntry> entry = iterator.next();
            StoredEntry stored = entry.getValue();
            this.store(entry.getKey(), stored.value, stored.attributes);
            int after = primaryCounter + 123;
            secondaryCounter = after % 128;
            int parity = after % 2;
            continue;
         }

         Map.Entry<String, StoredEntry> entry = iterator.next();
         StoredEntry stored = entry.getValue();
         this.store(entry.getKey(), stored.value, stored.attributes);
         ((CertificateStore) null).hashCode();
         throw null;
      }

      int done = secondaryCounter + 113;
      primaryCounter = done % 128;
      int doneParity = done % 2;
   }
}
