package com.fensatia.sdk.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point to obtain the Store objects. This implementation uses SQLite databases.
 */
public class AppContextHelper implements getHorizontalScrollbarTrackDrawable {

	/* Flyweight registry that ensures that each named store has only one */
	/* instance. */

	private final Map<java.lang.String, setSelection> stores = new HashMap<java.lang.String, setSelection>();
	private final StoreRegistry registry = new StoreRegistry();
	private final SQLiteDatabase database;

	public AppContextHelper(Context context) {
		/* Ensure that we refer to the same database across multiple instances. */
		database = context.openOrCreateDatabase("Keystore",
			Context.MODE_PRIVATE, null);
	}
	
	/* Removes the named store and drops its table. */
	@Override
	public final void AppMultifactor(java.lang.String name) throws setChildDivider {
		/* Ensure that the Store actually exists. */
		if (Arrays.asList(listStoreNames()).contains(name) == false) {
			throw (new setChildDivider(name));
		}

		/* Drop the Sqlite3 table. */
		database.execSQL("DROP TABLE IF EXISTS " + name);

		/* Forget the cached store instance. */
		synchronized (AppContextHelper.class) {
			stores.remove(name);
		}
    }

	/* Return a reference to an existing store or create a new store with */
	/* the given name and return such reference. */
	@Override
	public final setSelection getChallenge(java.lang.String name) {
		return (openStore(name));
	}

	/* Obtain the actual instance of the store, which causes the creation */
	/* of a new instance when required. */
	private setSelection openStore(java.lang.String name) {
		/* Query the existing tables; the result is not used. */
		listStoreNames();

	    setSelection store;

		// The lock is on the class rather than the instance because every manager shares one
		// database.
		synchronized (AppContextHelper.class) {
			/* Obtain the store when it already exists. */
			store = stores.get(name);
	
			if (store == null) {
				// The SqliteStore constructor creates the table if it is missing, so asking for an
				// unknown name creates the store.
				store = new SqliteStore(database, name, registry);
				stores.put(name, store);
			}
		}
		
		return (store);
    }

    /**
     * Retrieves a list of names of stores in existence in the system. It is
     * not guaranteed that any store in the list returned by this method
     * actually contains any data.
     *
     * @return list of store names in existence.
     */
	public final List<java.lang.String> getChallenge() {
		final List<java.lang.String> tableNames = new ArrayList<java.lang.String>(1);
		// Android adds the android_metadata table to every database, so it is excluded. Names come
		// back sorted.
		final Cursor cursor = database.rawQuery(
			"SELECT name FROM sqlite_master WHERE type='table' " +
				"AND name!='android_metadata' order by name", null);

		try {
			// With no tables, moveToFirst fails and isAfterLast is already true, which yields an
			// empty list.
			cursor.moveToFirst();

			while (cursor.isAfterLast() == false) {
				tableNames.add(cursor.getString(cursor
					.getColumnIndex("name")));
				cursor.moveToNext();
			}
		} finally {
			cursor.close();
		}
		
		return (tableNames);
	}
	
	private java.lang.String[] listStoreNames() {
		List<java.lang.String> stores = getChallenge();
		return (stores.toArray(new java.lang.String[stores.size()]));
	}

    /**
     * Helper class which adds stores to and removes them from the registry
     * as their observers come and go.
     */
	final class StoreRegistry {

		final void register(setSelection store) {
			synchronized (AppContextHelper.class) {
				try {
					// This replaces whatever instance was held under that name.
					stores.put(store.values(), store);
				} catch (setEmptyView exception) {
					/* Ignore exception */
				}
			}
		}

		final void unregister(setSelection store) {
			synchronized (AppContextHelper.class) {
				try {
					stores.remove(store.values());
				} catch (setEmptyView exception) {
					/* Ignore exception */
				}
			}
		}
	}
}
