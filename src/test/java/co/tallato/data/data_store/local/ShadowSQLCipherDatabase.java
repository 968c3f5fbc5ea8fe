/*
 * Shadows SQLCipher's SQLiteDatabase with an Android SQLite database. The constructor shadow
 * records the path and flags, and openDatabaseInternal opens the Android database at that path and
 * then runs the hook against the SQLCipher object. Most other shadowed methods forward to that
 * database, with cursors wrapped in CipherCursor to meet net.sqlcipher.Cursor. Calls must follow a
 * successful open, because the delegate is null until then; getPath and isOpen are the exceptions.
 */
package co.tallato.data.data_store.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Runs SQLCipher's SQLiteDatabase on the JVM host, where its native library can't load: each
 * database is an Android SQLite database at the same path (Robolectric's own SQLite), and the
 * members that the app and SQLCipher's SQLiteOpenHelper call are handed on to it. The passphrase is
 * not used: on the host the databases are not encrypted. Registered for every test and for
 * StartProgram in robolectric.properties (with net.sqlcipher instrumented).
 */
@Implements(value = SQLiteDatabase.class, isInAndroidSdk = false)
public class ShadowSQLCipherDatabase {

    /**
     * Injected by Robolectric as the SQLCipher object this shadow belongs to. It is passed to the
     * hook so its callbacks get the object the app holds.
     */
    @RealObject
    private SQLiteDatabase realObject;

    /**
     * Null until open, and replaced on each open.
     */
    private android.database.sqlite.SQLiteDatabase database;
    /**
     * Path and SQLCipher flags from the constructor, which open reads later.
     */
    private String path;
    private int flags;

    /** A cursor of Android's SQLite as SQLCipher's Cursor type. */
    static class CipherCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        /**
         * Only wraps, so each cursor call goes to the Android cursor underneath.
         */
        CipherCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }

    /**
     * The four loadLibs overloads do nothing, so no native library is loaded, whichever overload
     * is called.
     */
    @Implementation
    protected static void loadLibs(Context context) {
    }

    @Implementation
    protected static void loadLibs(Context context, File workingDir) {
    }

    @Implementation
    protected static void loadLibs(Context context, SQLiteDatabase.LibraryLoader libraryLoader) {
    }

    @Implementation
    protected static void loadLibs(Context context, File workingDir, SQLiteDatabase.LibraryLoader libraryLoader) {
    }

    /**
     * Stands in for the constructor and keeps only what open needs.
     */
    @Implementation
    protected void __constructor__(String path, SQLiteDatabase.CursorFactory factory, int flags, DatabaseErrorHandler errorHandler) {
        this.path = path;
        this.flags = flags;
    }

    @Implementation
    protected void openDatabaseInternal(char[] password, SQLiteDatabaseHook hook) {
        // Both password forms open the database the same way.
        open(hook);
    }

    @Implementation
    protected void openDatabaseInternal(byte[] password, SQLiteDatabaseHook hook) {
        open(hook);
    }

    private void open(SQLiteDatabaseHook hook) {
        // Maps SQLCipher flags to Android's. For example, CREATE_IF_NECESSARY alone becomes
        // OPEN_READWRITE | CREATE_IF_NECESSARY, and a set OPEN_READONLY bit gives OPEN_READONLY.
        // Other bits are dropped.
        int openFlags = (flags & SQLiteDatabase.OPEN_READONLY) != 0
                ? android.database.sqlite.SQLiteDatabase.OPEN_READONLY
                : android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
        if ((flags & SQLiteDatabase.CREATE_IF_NECESSARY) != 0) {
            openFlags |= android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;
        }
        // Opens with no cursor factory; a file that cannot be opened makes this throw.
        database = android.database.sqlite.SQLiteDatabase.openDatabase(path, null, openFlags);
        // The hook is optional. preKey and then postKey both run after the Android database is
        // open, so statements they run reach it.
        if (hook != null) {
            hook.preKey(realObject);
            hook.postKey(realObject);
        }
    }

    /**
     * Lock and unlock do nothing, so no lock is taken around the forwarded calls.
     */
    @Implementation
    protected void lock() {
    }

    @Implementation
    protected void unlock() {
    }

    @Implementation
    protected boolean enableWriteAheadLogging() {
        // Reports that write-ahead logging is off and changes nothing.
        return false;
    }

    /**
     * Before any open there is nothing to close. The field keeps the closed database, so isOpen
     * reads false afterwards.
     */
    @Implementation
    protected void close() {
        if (database != null) {
            database.close();
        }
    }

    @Implementation
    protected boolean isOpen() {
        // False before open and after close.
        return database != null && database.isOpen();
    }

    @Implementation
    protected boolean isReadOnly() {
        // Requires an earlier open.
        return database.isReadOnly();
    }

    @Implementation
    protected String getPath() {
        // Comes from the constructor, so it is available before open.
        return path;
    }

    @Implementation
    protected int getVersion() {
        return database.getVersion();
    }

    @Implementation
    protected void setVersion(int version) {
        database.setVersion(version);
    }

    /**
     * The transaction calls map one to one onto Android's, with its nesting rules.
     */
    @Implementation
    protected void beginTransaction() {
        database.beginTransaction();
    }

    @Implementation
    protected void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Implementation
    protected void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Implementation
    protected void endTransaction() {
        database.endTransaction();
    }

    @Implementation
    protected boolean inTransaction() {
        return database.inTransaction();
    }

    @Implementation
    protected void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Implementation
    protected void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    /** SQLCipher's own statements (PRAGMA key and the cipher settings) mean nothing to SQLite. */
    @Implementation
    protected void rawExecSQL(String sql) {
        if (!sql.trim().toUpperCase().startsWith("PRAGMA")) {
            database.execSQL(sql);
        }
    }

    @Implementation
    protected net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new CipherCursor(database.rawQuery(sql, args));
    }

    @Implementation
    protected net.sqlcipher.Cursor rawQuery(String sql, Object[] args) {
        // Arguments are bound as strings: {5, null, true} becomes {"5", null, "true"}.
        return new CipherCursor(database.rawQuery(sql, strings(args)));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(boolean distinct, String table, String[] columns, String selection,
                                         String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // The query overloads forward their arguments unchanged and wrap the result.
        return new CipherCursor(database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                                         String groupBy, String having, String orderBy) {
        return new CipherCursor(database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                                         String groupBy, String having, String orderBy, String limit) {
        return new CipherCursor(database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    @Implementation
    protected long insert(String table, String nullColumnHack, ContentValues values) {
        // Android's insert returns the new row id, or -1 on failure; insertOrThrow throws instead.
        return database.insert(table, nullColumnHack, values);
    }

    @Implementation
    protected long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        return database.insertOrThrow(table, nullColumnHack, values);
    }

    @Implementation
    protected long replace(String table, String nullColumnHack, ContentValues values) {
        return database.replace(table, nullColumnHack, values);
    }

    @Implementation
    protected long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    @Implementation
    protected int delete(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows deleted.
        return database.delete(table, whereClause, whereArgs);
    }

    @Implementation
    protected int delete(String table, String whereClause, Object[] whereArgs) {
        // Arguments are converted as in rawQuery.
        return database.delete(table, whereClause, strings(whereArgs));
    }

    @Implementation
    protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    @Implementation
    protected int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    /**
     * A null array stays null. Each element goes through String.valueOf, except null elements,
     * which stay null.
     */
    private static String[] strings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return strings;
    }
}
