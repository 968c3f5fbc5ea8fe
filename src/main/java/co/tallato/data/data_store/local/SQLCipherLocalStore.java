package co.tallato.data.data_store.local;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import rx.functions.Func1;

/**
 * A local store kept in a SQLCipher database. The subclass opens the database in onOpenRequested
 * and keeps it in {@link #database}; cursors are turned into objects with a mapper function.
 */
public abstract class SQLCipherLocalStore extends LocalEntityStoreImpl {

    protected SQLiteDatabase database;

    public SQLCipherLocalStore(Context context) {
        super(context);
    }

    /**
     * Opens the database through the subclass unless it is open already.
     */
    protected void open() {
        if (database == null || !database.isOpen()) {
            onOpenRequested();
        }
    }

    /**
     * Releases the store's hold on the database; a cursor still being read keeps it alive until
     * the cursor is closed.
     */
    protected void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    protected abstract void onOpenRequested();

    /**
     * Maps each row and closes the cursor.
     */
    protected <C extends Cursor, T> List<T> mapToList(C cursor, Func1<? super C, T> mapper) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(mapper.call(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Maps the first row, or gives null when there is none, and closes the cursor.
     */
    protected <C extends Cursor, T> T mapToOne(C cursor, Func1<? super C, T> mapper) {
        try {
            return cursor.moveToFirst() ? mapper.call(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
