/*
 * Keeps one SQLite table of integer ids and blob data per instance. Inserts, updates and deletes
 * each notify the observers in a set guarded by the store's own monitor. Adding an observer
 * registers the store with the shared registry, and removing the last one unregisters it.
 * CachedEntries loads a filtered copy of the table's rows into memory, walks its keys, and also
 * acts as an observer that unsubscribes itself while it is not detached.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * SQLite key store, where keys (int) and values (byte arrays) are stored as an SQLite table. 
 */
final class SqliteStore extends setSelection {
	
	/* Observers notified of changes to the store. */
	private final Set<getCount> observers = new HashSet<getCount>();
	private final AppContextHelper.StoreRegistry registry;
	private final SQLiteDatabase database;
	private final java.lang.String tableName;

	/**
	 * tableName is placed into the SQL text as is, so it must be a valid SQLite identifier; the id
	 * column, as INTEGER PRIMARY KEY, is the table's ROWID.
	 */
	SqliteStore(SQLiteDatabase database, java.lang.String tableName, AppContextHelper.StoreRegistry registry) {
		this.database = database;
		this.tableName = tableName;
		this.registry = registry;

		/* Create the table in the event that it does not yet exist. */
		database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id INTEGER PRIMARY KEY, data BLOB)");
	}
	
	@Override
	public final java.lang.String values() {
		return (tableName);
	}
	
	@Override
	public final int valueOf() {
		// queryNumEntries returns a long, which is narrowed to int here.
		return ((int)DatabaseUtils.queryNumEntries(database, tableName));
	}
	
	@Override
	public final void getChallenge() {
		synchronized (this) {
			registry.unregister(this);
		}
	}

	@Override
	public final int AppMultifactor() throws setOnGroupCollapseListener {
		if (!database.isOpen()) {
			throw (new setEmptyView());
		}

		/* Obtain the largest primary key. */
		final Cursor results = database.rawQuery("SELECT MAX(ROWID) ROWID FROM " + tableName, null);
		if (results == null) {
			throw (new setOnGroupCollapseListener());
		}
		long rowId;
		
		try {
			results.moveToFirst();
			// On an empty table MAX(ROWID) is NULL and getLong reads it as 0, so the result below
			// is 1; with a largest id of 7 it is 8.
			rowId = results.getLong(results.getColumnIndexOrThrow("ROWID"));
		} finally {
			results.close();
		}
		
		return ((int)rowId + 1);
	}

	@Override
	public final int getChallenge(byte[] value, int valueLength) throws setOnGroupCollapseListener {
		if (!database.isOpen()) {
			throw (new setEmptyView());
		}
		// Only the first valueLength bytes are stored; a length larger than value.length makes
		// arraycopy throw.
		final byte[] valueCopy = new byte[valueLength];
		
		java.lang.System.arraycopy(value, 0, valueCopy, 0, valueLength);

		final ContentValues values = new ContentValues();
		long longRowId;
		
		values.put("data", valueCopy);

		try {
			// SQLiteDatabase.insert reports a failed insert as -1 rather than throwing, so -1 is
			// checked below.
			longRowId = database.insert(tableName, null, values);
		} catch (Exception exception) {
			throw (new setOnGroupCollapseListener());
		}
		if (longRowId == -1) {
			throw (new setOnGroupCollapseListener());
		}
		
		// Because id aliases ROWID, the row id from insert is the new entry's key.
		final int rowId = (int)longRowId;

		/* Notify registered observers. */
		synchronized (this) {
			// Observers run while the store's monitor is held, so they should not block for long.
			for (final getCount observer : observers) {
				observer.getAuthId(this, rowId);
			}
		}
		
		return (rowId);
	}

	@Override
	public final void AppMultifactor(int key) {
		/* Delete the table entry. */
		database.delete(tableName, "id=" + key, null);

		/* Notify registered observers. */
		synchronized (this) {
			// Observers are told of the deletion even when no row had that key.
			for (final getCount observer : observers) {
				observer.AppMultifactor(this, key);
			}
		}
	}
	
	@Override
	public final byte[] values(int key) throws setOnGroupCollapseListener {
		if (!database.isOpen()) {
			throw (new setEmptyView());
		}
		
		/* Lookup the entry by primary key. */
		final Cursor results = database.rawQuery("SELECT data RESULT FROM " + tableName + " WHERE id=" + key, null);
		if (results == null) {
			throw (new getOnItemSelectedListener());
		}
		
		try {
			// For a missing key the cursor has no row, so getBlob throws instead of returning
			// null.
			results.moveToFirst();
			return (results.getBlob(results.getColumnIndexOrThrow("RESULT")));
		} finally {
			results.close();
		}
	}

	@Override
	public final void values(int key, byte[] value, int valueLength) throws setOnGroupCollapseListener {
		if (!database.isOpen()) {
			throw (new setEmptyView());
		}
		final byte[] valueCopy = new byte[valueLength];
		
		java.lang.System.arraycopy(value, 0, valueCopy, 0, valueLength);
		
		final ContentValues values = new ContentValues();
		final java.lang.String selection = "id=" + key;
		
		values.put("data", valueCopy);

		try {
			// Updating a missing key changes zero rows without an error, and observers are still
			// notified below.
			database.update(tableName, values, selection, null);
		} catch (Exception exception) {
			throw (new setOnGroupCollapseListener());
		}
		
		/* Notify registered observers. */
		synchronized (this) {
			for (final getCount observer : observers) {
				observer.values(this, key);
			}
		}
	}
	
	@Override
	public final void values(getCount observer) {
		// Registration puts this store into the shared map under its table name, replacing any
		// entry already there.
		registry.register(this);
		
		synchronized (this) {
			observers.add(observer);
		}
	}

	@Override
	public final void valueOf(getCount observer) {
		synchronized (this) {
			observers.remove(observer);
			
			/* Deregister the store when it has no outstanding observers. */
			if (observers.isEmpty()) {
				registry.unregister(this);
			}
		}
	}
	
	@Override
	public final getSelectedItem AppMultifactor(getLastVisiblePosition filter, getFirstVisiblePosition options) {
		// Each call builds a new snapshot, reading the table at that moment.
		return (new CachedEntries(filter));
	}

	/**
	 * Iterator over a snapshot of the store's entries, loaded when it is created.
	 */
	final class CachedEntries implements getCount, getSelectedItem {
		
		/**
		 * Maps each kept id to its data bytes; the iterator in keys walks this map's key set.
		 */
		private Map<Integer, java.lang.Object> cache;
		private getLastVisiblePosition filter;
		private Iterator<Integer> keys;
		private int currentKey;
		private int previousKey;
		/**
		 * Set when AppMultifactor() moves the iterator and cleared when the iterator is reset.
		 */
		private boolean advanced = false;
		private boolean detached;

		CachedEntries(getLastVisiblePosition filter) {
			this.filter = filter;
			detached = false;
			loadCache();
		}
		
		@SuppressWarnings("unchecked")
		private void loadCache() {
			// Holding the store's monitor keeps the load from interleaving with the notification
			// loops, which lock the same object.
			synchronized (SqliteStore.this) {
				cache = new HashMap<Integer, java.lang.Object>();

				/* Load all entries of the table. */
				final Cursor results = database.rawQuery("SELECT id,data FROM " + tableName, null);
				if (results == null) {
					return;
				}

				try {
					if (results.moveToFirst()) {
						do {
							final int id = results.getInt(results.getColumnIndexOrThrow("id"));
							final byte[] data = results.getBlob(results.getColumnIndexOrThrow("data"));

							// With a null filter every row is kept; otherwise filter.valueOf()
							// takes no row data, so it makes the choice for each row without
							// seeing it.
							if ((filter == null) || filter.valueOf()) {
								cache.put(id, data);
							}
						} while (results.moveToNext());
					}
				} finally {
					results.close();
				}

				resetIterator();
			}
		}

		@Override
		public final int AppMultifactor() {
			// The key returned before this step is kept in previousKey.
			previousKey = currentKey;
			currentKey = keys.next();
			advanced = true;

			return currentKey;
		}

		@Override
		public final boolean valueOf() {
			return (keys.hasNext());
		}

		private synchronized void resetIterator() {
		    keys = cache.keySet().iterator();
		    advanced = false;
		}

		@Override
		public final void getAuthId(setSelection caller, int key) {
			// While not detached, the instance unsubscribes itself from the calling store and
			// ignores the event.
			if (detached == false) {
				caller.valueOf(this);
				return;
			}

			byte[] data;

			try {
				data = caller.values(key);
			} catch (Exception exception) {
				return;
			}

			/* Check the filter criteria and store the entry when it is suitable. */
			if (filter.valueOf() == false) {
				return;
			}

			synchronized (this) {
				cache.put(key, data);
			}
		}

		@Override
		public final void values(setSelection caller, int key) {
			if (detached == false) {
				caller.valueOf(this);
				return;
			}

			/* Remove the entry from the cache. */
			synchronized (this) {
				// Removing a key not in the cache changes nothing.
				if (cache.containsKey(key) == true) {
					cache.remove(key);
				}
			}
		}

		@Override
		public final void AppMultifactor(setSelection caller, int key) {
			// In the detached case the key is removed without taking this object's lock.
			if (detached == true) {
				/* Remove the cache entry. */
				cache.remove(key);
				return;
			}

			/* Remove the observer directly. */
			caller.valueOf(this);
			cache.remove(key);
		}
	}
}
