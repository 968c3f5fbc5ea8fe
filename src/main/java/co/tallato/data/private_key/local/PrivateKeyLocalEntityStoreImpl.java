/*
 * Stores private keys in the encrypted SQLCipher database supplied by PrivateKeyDbHelper, opening
 * it with the SDK auth token as its passphrase. Reads select the five key columns and turn each
 * row into a PrivateKey through the cursor mapper. Saves insert one row per key and emit the input
 * list back. deleteAll removes the whole database file rather than clearing its rows.
 */
package co.tallato.data.private_key.local;

import android.app.Application;
import android.content.ContentValues;
import android.text.TextUtils;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.domain.model.private_key.PrivateKey;
import co.tallato.sdk.TallatoSDK;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class PrivateKeyLocalEntityStoreImpl extends SQLCipherLocalStore
        implements PrivateKeyLocalEntityStore {

    private final PrivateKeyDbHelper dbHelper;

    /**
     * Column list for the read query; mapCursorToPrivateKey looks each column up by name, so
     * reordering this list does not change the mapping.
     */
    private final String[] projection = {
            "id", "valid_from",
            "valid_to", "encrypted_private_key",
            "iv",
    };

    private Func1<Cursor, PrivateKey> privateKeyMapperFunction;

    @Inject
    PrivateKeyLocalEntityStoreImpl(Application application,
                                   PrivateKeyDbHelper dbHelper) {

        super(application.getApplicationContext());
        this.dbHelper = dbHelper;
        privateKeyMapperFunction = this::mapCursorToPrivateKey;
    }

    private PrivateKey mapCursorToPrivateKey(Cursor cursor) {

        String id = cursor.getString(cursor.getColumnIndex("id"));
        String validFrom = cursor.getString(cursor.getColumnIndex("valid_from"));
        String validTo = cursor.getString(cursor.getColumnIndex("valid_to"));

        String encryptedPrivateKey = cursor.getString(cursor.getColumnIndex("encrypted_private_key"));

        String iv = cursor.getString(cursor.getColumnIndex("iv"));

        return new PrivateKey(id, validFrom, validTo, encryptedPrivateKey, iv);
    }

    @Override
    public Observable<List<PrivateKey>> getPrivateKeys() {

        // The query string is built at call time, but fromCallable delays opening the database and
        // running the query until subscription.
        final String query = String.format("SELECT %s FROM %s",
                TextUtils.join(",", projection), "CachedPrivateKey");

        return Observable.fromCallable(() -> {

            open();

            Cursor cursor = database.rawQuery(query, null);

            return mapToList(cursor, privateKeyMapperFunction);

        });
    }

    @Override
    public Observable<List<PrivateKey>> savePrivateKeys(List<PrivateKey> privateKeys) {

        // Unlike the read, saving runs immediately on the calling thread, before any subscriber
        // exists; an empty list inserts nothing and emits an empty list.
        open();

        for (PrivateKey privateKey : privateKeys) {

            ContentValues values = new ContentValues();

            values.put("id", privateKey.getId());
            values.put("valid_from", privateKey.getValidFrom());
            values.put("valid_to", privateKey.getValidTo());
            values.put("encrypted_private_key", privateKey.getEncryptedPrivateKey());
            values.put("iv", privateKey.getIv());

            // Because the table replaces on a conflicting id, saving the same key twice leaves one
            // row that holds the later values.
            database.insert("CachedPrivateKey", null, values);
        }

        return Observable.just(privateKeys);
    }

    @Override
    protected void onOpenRequested() {
        database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken());
    }

    @Override
    protected void deleteAll() {

        try {

            open();
            // The path is read before closing because it comes from the open database; any failure
            // here is printed and then ignored.
            String dbPath = database.getPath();
            File file = new File(dbPath);
            database.close();
            file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
