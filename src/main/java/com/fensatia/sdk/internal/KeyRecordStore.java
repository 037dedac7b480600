/*
 * Persists tokens in table b and serves reads from the map held in source, which ensureReady fills
 * from the database on first use. The constructor creates the table and, in one transaction, may
 * add column g and update existing rows. store writes a row with insert-or-replace and puts the
 * token in the map only when the insert returned a row id; remove drops the token from the map,
 * then deletes its row. migrate reads all tokens with the requester cipher set and stores each
 * again with the challenge cipher set.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class KeyRecordStore implements setId, MigrationStep {

    private static int sequence = 1;

    private static int sequenceB = 98;

    private final SQLiteDatabase database;

    /**
     * The in-memory map of tokens keyed by their b value; it is filled from the database only
     * while isInitialized reports false.
     */
    private final getVerticalFadingEdgeLength<java.lang.String, getToken> source;

    private static final java.lang.String TAG = "setHorizontalScrollbarTrackDrawable";

    public KeyRecordStore(SQLiteDatabase database, getVerticalFadingEdgeLength<java.lang.String, getToken> source) {
        this.database = database;
        this.source = source;
        // Schema work runs in the constructor, so the table exists before any read or write
        // through this store.
        initSchema();
    }

    @Override
    public final synchronized getToken findByAuthId(java.lang.String authId) {
        int i=sequenceB+25;
        sequence=i%128;
        getToken token;
        if (i%2==0) {
            ensureReady();
            token=source.get(authId);
            int length=93/0;
        } else {
            // Reads come from the map; the database is queried only when the map was never loaded.
            ensureReady();
            token = source.get(authId);
        }
        sequenceB=(sequence+87)%128;
        return token;
    }

    @Override
    public final synchronized void store(getToken token) {
        sequenceB=(sequence+23)%128;
        // The map is updated only after the row write succeeds, so a failed insert leaves the
        // cached token as it was.
        if (isInserted(insertToken(token))) {
            int i=sequence+65;
            sequenceB=i%128;
            if (i%2!=0) {
                source.valueOf(token.valueOf, token);
                ((KeyRecordStore) null).superHashCode();
                throw null;
            }
            source.valueOf(token.valueOf, token);
        }
    }

    @Override
    public final synchronized List<java.lang.String> authIds() {
        sequenceB=(sequence+97)%128;
        ensureReady();
        List<java.lang.String> authIds = source.keyList();
        int i=sequence+11;
        sequenceB=i%128;
        if (i%2==0){
            return authIds;
        }
        ((KeyRecordStore) null).superHashCode();
        throw null;
    }

    @Override
    public final synchronized Collection<getToken> values() {
        int i=sequence+79;
        sequenceB=i%128;
        if (i%2==0){
            ensureReady();
            Collection<getToken> collection = source.valueList();
            sequenceB=(sequence+107)%128;
            return collection;
        }
        ensureReady();
        source.valueList();
        throw null;
    }

    @Override
    public final synchronized void remove(java.lang.String authId) {
        int i=sequence+29;
        sequenceB=i%128;
        if (i%2!=0){
            source.remove(authId);
            SQLiteDatabase db=this.database;
            java.lang.String[] args = new java.lang.String[0];
            args[1] = FensatiaDatabase.encode(authId);
            db.delete("", "", args);
        } else {
            // The token leaves the map before its row is deleted, so later reads miss it even if
            // the delete matches nothing.
            source.remove(authId);
            this.database.delete("", "", new java.lang.String[]{FensatiaDatabase.encode(authId)});
        }
    }

    private void ensureReady() {
        int i=sequenceB+39;
        sequence=i%128;
        if (i%2==0) {
            boolean loaded = source.isInitialized();
            int length=12/0;
            if (!loaded) {
                source.getChallenge(database);
            }
        } else if (!source.isInitialized()) {
            // Loads the whole table into source; later reads are served from memory.
            source.getChallenge(database);
        }
        int i2=sequence+43;
        sequenceB=i2%128;
        if (i2%2!=0){
            throw null;
        }
    }

    private static boolean isInserted(long rowId) {
        int counter=sequenceB;
        int i=counter+29;
        sequence=i%128;
        if (i%2==0){
            throw null;
        }
        boolean s=false;
        // insertWithOnConflict returns -1 on error, so any other row id counts as inserted.
        if (rowId != -1L) {
            counter+=49;
            sequence=counter%128;
            if (counter%2!=0) {
                s = true;
            }
        }
        return s;
    }

    private long insertToken(getToken token) {
        ContentValues contentValues = new ContentValues();
        FensatiaDatabase.putEncodedString(contentValues, "", token.valueOf);
        FensatiaDatabase.putString(contentValues, "", token.getAuthId);
        FensatiaDatabase.putString(contentValues, "", token.values);
        FensatiaDatabase.putString(contentValues, "", token.AppMultifactor);

        FensatiaDatabase.putInt(contentValues, "", token.getChallenge);
        FensatiaDatabase.putInt(contentValues, "", token.Auth);

        // 5 replaces an existing row with the same unique key
        long insertWithOnConflict = this.database.insertWithOnConflict("", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

        sequenceB=(sequence+119)%128;

        return insertWithOnConflict;
    }

    private void initSchema() {
        sequence=(sequenceB+57)%128;
        createTable();
        addColumnIfMissing();
        int i=sequenceB+33;
        sequence=i%128;
        if (i%2==0){
            int l=60/0;
        }
    }

    private void createTable() {
        sequenceB=(sequence+117)%128;
        // IF NOT EXISTS leaves an existing table untouched; b being UNIQUE NOT NULL is what lets
        // the replace insert overwrite a token with the same key.
        this.database.execSQL("CREATE TABLE IF NOT EXISTS b(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB NOT NULL, d BLOB, e BLOB NOT NULL, f BLOB NOT NULL, g BLOB NOT NULL)");
        sequence=(sequenceB+75)%128;
    }

    private void addColumnIfMissing() {
        sequenceB=(sequence+87)%128;
        try{
            // The check, the ALTER and the update share one transaction, so a failure rolls all of
            // them back.
            this.database.beginTransaction();

            if (!FensatiaDatabase.hasColumn(this.database, "", "")){
                // SQLite adds a NOT NULL column only with a default, hence DEFAULT x'0000' for
                // existing rows.
                this.database.execSQL("ALTER TABLE b ADD COLUMN g BLOB NOT NULL DEFAULT x'0000'");
                ContentValues values = new ContentValues();
                FensatiaDatabase.putString(values,"","0");
                FensatiaDatabase.putInt(values,"", 263);
                // 5 is SQLiteDatabase.CONFLICT_REPLACE; with a null where clause the update
                // applies to every row.
                this.database.updateWithOnConflict("",values,null,null,5);
                sequence=(sequenceB+49)%128;
            }
        }catch (Throwable e){
            // Ending without setTransactionSuccessful rolls the transaction back before the error
            // is rethrown.
            this.database.endTransaction();
            throw e;
        }
        try{
            // Marked successful only after the work above finished, so the endTransaction below
            // commits.
            this.database.setTransactionSuccessful();
        }catch (Throwable e){
            this.database.endTransaction();
            throw e;
        }
        this.database.endTransaction();
        int i=sequenceB+73;
        sequence=i%128;
        if (i%2==0){
            ((KeyRecordStore) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final synchronized void migrate(getVersion requester, getVersion challenge, List<java.lang.String> oldAuthIds) {
        Iterator<getToken> iterator;
        int i=sequence+23;
        sequenceB=i%128;
        if (i%2!=0) {
            FensatiaDatabase.setCipher(requester);
            Collection<getToken> tokens = values();
            FensatiaDatabase.setCipher(challenge);
            iterator = tokens.iterator();
            int l=42/0;
        }else{
            // Tokens are read with the requester cipher, then the cipher is switched before any
            // write; if the map was already loaded, values() returns it as cached and no rows are
            // read.
            FensatiaDatabase.setCipher(requester);
            Collection<getToken> tokens = values();
            FensatiaDatabase.setCipher(challenge);
            iterator = tokens.iterator();
        }
        // Each token goes through store, so rows are rewritten by insert-or-replace keyed on b
        // rather than added twice.
        while (iterator.hasNext()){
            int i2=sequence+41;
            sequenceB=i2%128;
            if (i2%2!=0){
                store(iterator.next());
                int l=72/0;
            }else
                store(iterator.next());
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
