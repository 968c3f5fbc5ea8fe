/*
 * Creates and opens the SQLCipher-encrypted database that caches private keys in a single
 * CachedPrivateKey table. The helper is built from the application context and the name and
 * version constants, and onCreate runs the table statement when the database file is first
 * created.
 */
package co.tallato.data.private_key.local;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
class PrivateKeyDbHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = ".p";
    private static final int DATABASE_VERSION = 312;
    private static final String NOT_NULL = " NOT NULL";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";

    /**
     * All five columns are TEXT, with id as the non-null primary key; the ON CONFLICT REPLACE
     * clause makes an insert with an existing id overwrite that row instead of failing.
     */
    private static final String CREATE_PRIVATE_KEY_TABLE = "CREATE TABLE IF NOT EXISTS " + "CachedPrivateKey" + " (" +
            "id" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
            "valid_from" + TEXT_TYPE + COMMA_SEP +
            "valid_to" + TEXT_TYPE + COMMA_SEP +
            "encrypted_private_key" + TEXT_TYPE + COMMA_SEP +
            "iv" + TEXT_TYPE +
            ",UNIQUE (" + "id" + ") ON CONFLICT REPLACE" + ");";

    @Inject
    PrivateKeyDbHelper(Application application) {
        super(application.getApplicationContext(), DATABASE_NAME, null,
                DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_PRIVATE_KEY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
