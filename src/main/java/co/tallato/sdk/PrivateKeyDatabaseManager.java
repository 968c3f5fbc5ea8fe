/*
 * Keeps a process-wide cache of private key records in one SQLCipher table, keyed with the auth
 * token read once from the user account repository when the singleton is built. Every operation
 * opens the database through getSafeDb, does its work and closes the handle again, so no
 * connection stays open between calls. Reads map each row of the six projected columns to a
 * PrivateKey, writes replace rows by id, delete empties the table and deleteAll removes the
 * database file. All operations are synchronized on the single instance.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * Stores cached private keys in a SQLCipher database encrypted with the OAuth token.
 */
public class PrivateKeyDatabaseManager {

    /**
     * Created lazily by getInstance; the recovery path in getSafeDb reads its context and helper.
     */
    private static PrivateKeyDatabaseManager INSTANCE = null;
    private final PrivateKeyDbHelper dbHelper;
    /**
     * Reassigned on every call, so it only holds the handle of the operation in progress.
     */
    private SQLiteDatabase database;
    private Context context;
    /**
     * Read once in the constructor and used as the database passphrase on each open; a later token
     * change is not picked up by this instance.
     */
    private String oauthToken;
    /**
     * Columns selected by getPrivateKeys; each is read back by name, so their order here does not
     * matter.
     */
    private final String[] projection = new String[]{
            "id",
            "valid_from",
            "valid_to",
            "encrypted_private_key",
            "iv",
            "signature_key_version"
    };

    private PrivateKeyDatabaseManager(Context context) {
        // The native SQLCipher libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        // The repository chain is built only to read the stored auth token and is not kept.
        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(
                new IdentifiersLocalEntityStoreImpl(
                        new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()),
                                context.getApplicationContext()),
                        context.getApplicationContext()));
        UserAccountRepositoryImpl userAccountRepository = new UserAccountRepositoryImpl(
                new UserAccountLocalEntityStoreImpl(
                        new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()),
                                context.getApplicationContext(), identifiersRepository),
                        context.getApplicationContext()));
        this.oauthToken = userAccountRepository.getAuthToken();
        this.dbHelper = new PrivateKeyDbHelper(context.getApplicationContext());
    }

    public synchronized static PrivateKeyDatabaseManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PrivateKeyDatabaseManager(context);
            // Set after construction, so while the constructor runs, INSTANCE and its context are
            // still null.
            INSTANCE.context = context.getApplicationContext();
        }

        return INSTANCE;
    }

    public synchronized List<PrivateKey> getPrivateKeys() {
        database = getSafeDb(false);
        // ex: SELECT id,valid_from,valid_to,encrypted_private_key,iv,signature_key_version FROM CachedPrivateKey;
        String query = String.format("SELECT %s FROM %s",
                TextUtils.join(",", projection),
                "CachedPrivateKey");
        // With an empty table the loop never runs and an empty list is returned.
        Cursor cursor = database.rawQuery(query, null);
        List<PrivateKey> privateKeys = new ArrayList<>();
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String validFrom = cursor.getString(cursor.getColumnIndex("valid_from"));
            String validTo = cursor.getString(cursor.getColumnIndex("valid_to"));
            String encryptedPrivateKey = cursor.getString(cursor.getColumnIndex("encrypted_private_key"));
            String iv = cursor.getString(cursor.getColumnIndex("iv"));
            String signatureKeyVersion = cursor.getString(cursor.getColumnIndex("signature_key_version"));

            // Creating a PrivateKey
            PrivateKey privateKey = new PrivateKey(id, validFrom, validTo, encryptedPrivateKey, iv, signatureKeyVersion);
            privateKeys.add(privateKey);
        }
        cursor.close();
        database.close();
        return privateKeys;
    }

    synchronized void savePrivateKeys(List<PrivateKey> privateKeys) {
        database = getSafeDb(true);
        for (PrivateKey privateKey : privateKeys) {
            ContentValues values = new ContentValues();
            values.put("id", privateKey.getId());
            values.put("valid_from", privateKey.getValidFrom());
            values.put("valid_to", privateKey.getValidTo());
            values.put("encrypted_private_key", privateKey.getEncryptedPrivateKey());
            values.put("iv", privateKey.getIv());
            values.put("signature_key_version", privateKey.getSignatureKeyVersion());
            // replaces any existing row with the same id
            database.replace("CachedPrivateKey", null, values);
        }
        database.close();
    }

    synchronized void delete() {
        database = getSafeDb(true);
        database.execSQL("DELETE FROM " + "CachedPrivateKey");
        database.close();
    }

    synchronized void deleteAll() {
        // Any failure, including one while opening, is caught and printed, so callers get no
        // signal that the file was not removed.
        try {
            SQLiteDatabase database = getSafeDb(true);
            String databasePath = database.getPath();
            File databaseFile = new File(databasePath);
            database.close();
            databaseFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When opening throws SQLiteException, the database file is deleted and the open is tried once
     * more, which creates an empty table through the helper's onCreate. A second failure
     * propagates to the caller. Cached keys are lost in that case.
     */
    private SQLiteDatabase getSafeDb(boolean useWritableDatabase) {
        SQLiteDatabase sqLiteDatabase;
        try {
            sqLiteDatabase = useWritableDatabase ? dbHelper.getWritableDatabase(oauthToken) : dbHelper.getReadableDatabase(oauthToken);
        } catch (SQLiteException e) {
            // database could not be opened with the current token: drop it and create a new one
            INSTANCE.context.getDatabasePath(PrivateKeyDbHelper.DATABASE_NAME).delete();
            sqLiteDatabase = useWritableDatabase ? INSTANCE.dbHelper.getWritableDatabase(oauthToken) : INSTANCE.dbHelper.getReadableDatabase(oauthToken);
        }
        return sqLiteDatabase;
    }
}
