/*
 * Defines the SQLCipher file name, the schema version and the single CachedPrivateKey table for
 * the private key cache, and creates the table when the file is first opened.
 */
package co.tallato.sdk;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * SQLCipher helper for the cached private key database.
 */
class PrivateKeyDbHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = ".p";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private static final String NOT_NULL = " NOT NULL";
    private static final int DATABASE_VERSION = 313;
    /**
     * id is the NOT NULL primary key that replace() in the manager relies on to overwrite rows;
     * all other columns are nullable TEXT.
     */
    private static final String CREATE_PRIVATE_KEY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + "CachedPrivateKey" + " (" +
                    "id" + " TEXT PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    "valid_from" + TEXT_TYPE + COMMA_SEP +
                    "valid_to" + TEXT_TYPE + COMMA_SEP +
                    "encrypted_private_key" + TEXT_TYPE + COMMA_SEP +
                    "iv" + TEXT_TYPE + COMMA_SEP +
                    "signature_key_version" + TEXT_TYPE +
                    ");";

    PrivateKeyDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_PRIVATE_KEY_TABLE);
    }

    /**
     * Raising DATABASE_VERSION leads here and leaves existing tables untouched, so schema changes
     * reach only newly created files.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //NO action on upgrade
    }
}
