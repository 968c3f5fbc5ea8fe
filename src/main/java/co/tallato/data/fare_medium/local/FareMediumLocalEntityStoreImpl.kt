/*
 * Caches fare media and their related data in an encrypted SQLCipher database and exposes it
 * through RxJava Observables and suspend functions. A fare medium row lives in CachedFareMedium,
 * and its fares, stored value, theme, fare category and barcode validation live in separate tables
 * keyed by the medium's uuid. Most public methods call open() before touching the database field
 * that onOpenRequested fills. getFareMediums rebuilds each medium from its row plus three per-uuid
 * lookups, and saveFareMedium writes the same tables back. saveFareMediums reconciles the cache
 * against a new list, deleting media that are no longer present before it rewrites the rest.
 */
package co.tallato.data.fare_medium.local

import android.app.Application
import android.content.ContentValues
import android.text.TextUtils

import androidx.core.util.Pair

import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Theme
import co.tallato.sdk.model.common.BarcodeValidationV2

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase

import rx.Observable
import rx.functions.Func1
import rx.functions.Func2

import timber.log.Timber

@Singleton
class FareMediumLocalEntityStoreImpl @Inject constructor(
    application: Application,
    private val dbHelper: FareMediumDbHelper
) : SQLCipherLocalStore(application), FareMediumLocalEntityStore {

    /**
     * Opens the writable database using the SDK auth token as the SQLCipher passphrase. If that
     * open throws, it deletes the database file named ".i", logs whether the deletion succeeded,
     * and opens again with the same token, so any cached data is lost. A second failure is not
     * caught and propagates to the caller of open().
     */
    override fun onOpenRequested() {
        // Save db reference into SQLCipherLocalStore#database
        try {
            database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken())
        } catch (exception: java.lang.Exception) {
            Timber.d("Db corrupted, deleted %b and recreating", context.deleteDatabase(".i"))
            database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken())
        }
    }

    /**
     * Work is deferred until subscription. Each row is mapped by CURSOR_TO_FARE_MEDIUM, and then
     * each medium runs three more queries by uuid for its theme, fare category and barcode
     * validation. A lookup with no matching row sets that field to null, so a medium with none of
     * these rows comes back with all three null. queryParameters does not affect the query.
     */
    override fun getFareMediums(queryParameters: Map<String, String>): Observable<List<FareMedium>> =
        Observable.fromCallable {
            open()
            val projection = TextUtils.join(",", FareMediumDbHelper.FareMediumTable.FARE_MEDIUM_ALL_ROW_PROJECTION)
            val selectClause = String.format("SELECT %s FROM %s", projection, "CachedFareMedium")
            val cursor = database.rawQuery(selectClause, null)
            val fareMedia = mapToList(cursor, CURSOR_TO_FARE_MEDIUM)
            fareMedia.forEach { fareMedium ->
                val fareMediumTheme = getCachedFareMediumTheme(fareMedium.uuid)
                val fareCategory = getCachedFareMediumCategory(fareMedium.uuid)
                fareMedium.theme = fareMediumTheme
                fareMedium.fareCategory = fareCategory
                fareMedium.barcodePayloadV2 = getCachedBarcodeValidationV2(fareMedium.uuid)
            }
            fareMedia
        }

    /**
     * Reconciles the cache with newFareMediumList. For example, if the cache holds A and B and the
     * new list is B and C, then A is deleted along with its fares and stored value. The theme and
     * category tables are then emptied, B and C are written with CONFLICT_REPLACE, and the freshly
     * read cache is emitted.
     */
    override fun saveFareMediums(newFareMediumList: List<FareMedium>): Observable<List<FareMedium>> =
        Observable.fromCallable {
            Pair(newFareMediumList, getFareMediumsSync())
        }.map { listPair ->
            val newFareMedia = listPair.first
            // Uses contains, so whether a cached medium counts as still present depends on
            // FareMedium equality, not on uuid alone.
            listPair.second?.forEach { fareMedium ->
                if (newFareMedia != null && !newFareMedia.contains(fareMedium)) {
                    val fareMediumId = fareMedium.uuid
                    val result = deleteFareMediumSync(fareMediumId)
                    Timber.d("Deleted Fare Medium id :%s : result : %b", fareMediumId, result)
                }
            }
            // The theme and category tables are cleared for every medium here, so a new medium
            // without a theme or category ends up with no row in those tables. The barcode table
            // is left as it is.
            if (newFareMedia != null) {
                deleteFareMediumThemeData()
                deleteFareCategoryTable()
                newFareMedia.forEach { fareMedium ->
                    saveFareMediumSync(fareMedium)
                }
            }
            getFareMediumsSync()
        }

    /**
     * open() runs as soon as this method is called, not on subscription. The row delete itself is
     * deferred. Both this delete and the contents delete match with LIKE, which is
     * case-insensitive for ASCII in SQLite, and treats any % or _ in the uuid as a wildcard.
     */
    override fun deleteFareMedia(fareMediumUuid: String): Observable<Boolean> {
        open()
        val selectionArgs = arrayOf(fareMediumUuid)
        val deleteFareMediumDataObservable = Observable.fromCallable {
            // delete returns a row count, so the comparison with -1 is true even when no row
            // matched. The flag therefore reports that the call returned, not that a row existed.
            database.delete(
                "CachedFareMedium",
                "fare_medium_uuid LIKE ?",
                selectionArgs
            ) != -1
        }

        val deleteFareMediumContentObservable = deleteFareMediumContents(fareMediumUuid)

        // zip subscribes to both deletes and emits one combined result, which is true only when
        // both flags are true.
        return Observable.zip(
            deleteFareMediumDataObservable,
            deleteFareMediumContentObservable,
            Func2 { mediaDelete, fareContentsDelete ->
                Timber.d("fareMedia delete - %s : %b", fareMediumUuid, mediaDelete)
                Timber.d("fareContents delete - %s : %b", fareMediumUuid, fareContentsDelete)
                mediaDelete && fareContentsDelete
            }
        )
    }

    /**
     * Pairs the fares list with the stored value for the same uuid. transferTime is always null
     * here because neither source table holds it.
     */
    override fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents> {
        return Observable.zip(
            getFares(fareMediumUuid),
            getStoredValue(fareMediumUuid),
            Func2 { fares, storedValue ->
                return@Func2 FareMediumContents(storedValue, fares, null)
            }
        )
    }

    override fun saveFareMediumContents(
        fareMediumUuid: String,
        fareMediumContents: FareMediumContents
    ): Observable<FareMediumContents> {
        // saveFares writes its rows immediately when it is called, while the stored-value write
        // waits for subscription. When storedValue is null, no stored-value row is written and the
        // result carries null. The input's transferTime is passed through unchanged.
        return Observable.zip(
            saveFares(fareMediumUuid, fareMediumContents.fares),
            fareMediumContents.storedValue?.let { saveStoredValue(fareMediumUuid, it) }
                ?: Observable.just<String?>(null),
            Func2 { fares, storeValueSaved ->
                return@Func2 FareMediumContents(storeValueSaved, fares, fareMediumContents.transferTime)
            }
        )
    }

    /**
     * Removes only the fares and stored-value rows for the uuid, leaving the medium, theme,
     * category and barcode rows in place. Both deletes are deferred, but open() runs when this
     * method is called.
     */
    override fun deleteFareMediumContents(fareMediumUuid: String): Observable<Boolean> {
        open()
        val farePaperTicketsObservable = Observable.fromCallable {
            database.delete(
                "CachedFares",
                "fare_medium_uuid LIKE ?",
                arrayOf(fareMediumUuid)
            ) != -1
        }
        val storedValueObservable = Observable.fromCallable {
            database.delete(
                "CachedStoredValue",
                "fare_medium_uuid LIKE ?",
                arrayOf(fareMediumUuid)
            ) != -1
        }
        return Observable.zip(
            farePaperTicketsObservable,
            storedValueObservable,
            Func2 { farePaperTicketsDelete, storedValueDelete ->
                farePaperTicketsDelete && storedValueDelete
            }
        )
    }

    /**
     * Completes with a new, empty BMResponse without reading the database.
     */
    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> {
        return GlobalScope.async {
            BMResponse()
        }
    }

    /**
     * Like getAllVirtualCardsAsync, this ignores its argument and completes with a new, empty
     * BMResponse.
     */
    override fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse> {
        return GlobalScope.async {
            BMResponse()
        }
    }

    /**
     * Matches the uuid exactly, unlike the LIKE used by the deletes. The result is a Response
     * wrapping a plain Any object whether or not a row was updated.
     */
    override suspend fun updateFareMediumState(fareMediumUuid: String, newState: Int): Response<Any> {
        open()
        database.update(
            "CachedFareMedium",
            ContentValues().apply {
                put("state", newState)
            },
            "fare_medium_uuid =?",
            arrayOf(fareMediumUuid)
        )
        return Response(data = Any())
    }

    override suspend fun removeFareMedium(fareMediumUuid: String): Response<Any> {
        //do nothing
        return Response(data = Any())
    }

    /**
     * Returns a default LoadConfig without reading the cache.
     */
    override suspend fun getAutoLoadConfig(): Response<LoadConfig> {
        return Response(data = LoadConfig())
    }

    override suspend fun transferBalance(transferBalanceRequestData: TransferBalanceRequestData): Response<Unit> {
        //do nothing
        return Response(data = Unit)
    }

    /**
     * Runs at call time, not on subscription, and then emits the same list it was given. Each fare
     * is inserted with CONFLICT_REPLACE, so a row that collides on a table constraint is replaced
     * rather than duplicated. An empty list writes nothing and emits an empty list.
     */
    private fun saveFares(fareMediumUUID: String, farePaperTickets: List<Fare>): Observable<List<Fare>> {
        open()
        farePaperTickets.forEach { ticket ->
            val contentValues = ContentValues().apply {
                put("uuid", ticket.uuid)
                put("fare_medium_uuid", fareMediumUUID)
                put("name", ticket.name)
                put("short_description", ticket.shortDescription)
                put("org_id", ticket.orgId)
                put("is_active", ticket.isActive)
                put("expiration", ticket.expiration)
            }
            database.insertWithOnConflict("CachedFares", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        }
        return Observable.just(farePaperTickets)
    }

    /**
     * Looks up fares by exact fare_medium_uuid and maps each row with CURSOR_TO_FARE once the
     * Observable is subscribed.
     */
    private fun getFares(fareMediumUUID: String): Observable<List<Fare>> {
        return Observable.fromCallable {
            open()
            val farePaperTickets = mapToList(
                database.rawQuery("SELECT * FROM CachedFares WHERE fare_medium_uuid=?", arrayOf(fareMediumUUID)),
                CURSOR_TO_FARE
            )
            farePaperTickets
        }
    }

    /**
     * Writes with CONFLICT_REPLACE on subscription and emits the same string it was given, not a
     * value read back from the table.
     */
    private fun saveStoredValue(fareMediumUUID: String, storedValue: String): Observable<String> {
        return Observable.fromCallable {
            val contentValues = ContentValues().apply {
                put("fare_medium_uuid", fareMediumUUID)
                put("stored_value", storedValue)
            }
            open()
            database.insertWithOnConflict(
                "CachedStoredValue",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            storedValue
        }
    }

    /**
     * Builds the SQL text at call time but runs the query only on subscription. What is emitted
     * when no row exists is decided by mapToOne.
     */
    private fun getStoredValue(fareMediumUUID: String): Observable<String> {
        val projection = TextUtils.join(",", FareMediumDbHelper.StoredValueTable.STORED_VALUE_PROJECTION)
        val selectClause = String.format(
            "SELECT %s FROM %s WHERE %s LIKE ?",
            projection,
            "CachedStoredValue",
            "fare_medium_uuid"
        )

        return Observable.fromCallable {
            open()
            val cursor = database.rawQuery(selectClause, arrayOf(fareMediumUUID))
            // The mapper reads the stored_value column from the cursor that was just queried.
            mapToOne(cursor, Func1<Cursor, String> {
                cursor.getString(cursor.getColumnIndex("stored_value"))
            })
        }
    }

    companion object {
        /**
         * Every column named here must be in FARE_MEDIUM_ALL_ROW_PROJECTION, because
         * getColumnIndex returns -1 for a missing column. Only the value 1 in is_active_faremedium
         * maps to true. state is read as a Long and narrowed with toInt.
         */
        private val CURSOR_TO_FARE_MEDIUM = Func1<Cursor, FareMedium> { cursor ->
            val uuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val nickname = cursor.getString(cursor.getColumnIndex("nickname"))
            val category = cursor.getString(cursor.getColumnIndex("category"))
            val type = cursor.getInt(cursor.getColumnIndex("type"))
            val fareMediumId = cursor.getString(cursor.getColumnIndex("fare_medium_id"))
            val printedCardNumber = cursor.getString(cursor.getColumnIndex("printed_card_number"))
            val barcodePayload = cursor.getString(cursor.getColumnIndex("barcode_payload"))
            val activeFareMedium = cursor.getInt(cursor.getColumnIndex("is_active_faremedium")) == 1
            val downloadTime = cursor.getLong(cursor.getColumnIndex("download_time"))
            val state = cursor.getLong(cursor.getColumnIndex("state"))
            val institutionAccountId = cursor.getString(cursor.getColumnIndex("institution_account_id"))
            val imagePath = cursor.getString(cursor.getColumnIndex("image_path"))
            val storedValue = cursor.getInt(cursor.getColumnIndex("fare_medium_stored_value"))
            val preTaxBalance = cursor.getInt(cursor.getColumnIndex("fare_medium_pre_tax_balance"))
            val postTaxBalance = cursor.getInt(cursor.getColumnIndex("fare_medium_post_tax_balance"))
            val transferTime = cursor.getString(cursor.getColumnIndex("transfer_time"))

            // Arguments are positional in FareMedium's constructor order, so a new column must go
            // in its matching slot. The null slots are not filled from this row, and preTaxBalance
            // and postTaxBalance are passed by name.
            FareMedium(
                uuid, name, nickname, category, type, fareMediumId, barcodePayload, null,
                activeFareMedium, downloadTime, null, storedValue, transferTime, null,
                printedCardNumber, state.toInt(), institutionAccountId, imagePath,
                preTaxBalance = preTaxBalance,
                postTaxBalance = postTaxBalance
            )
        }

        /**
         * Maps one CachedFares row, treating only is_active equal to 1 as active. The last two
         * Fare fields are left null.
         */
        private val CURSOR_TO_FARE = Func1<Cursor, Fare> { cursor ->
            val uuid = cursor.getString(cursor.getColumnIndex("uuid"))
            val fareMediumUUID = cursor.getString(cursor.getColumnIndex("fare_medium_uuid"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val shortDescription = cursor.getString(cursor.getColumnIndex("short_description"))
            val orgId = cursor.getString(cursor.getColumnIndex("org_id"))
            val isActive = cursor.getInt(cursor.getColumnIndex("is_active")) == 1
            val expiration = cursor.getString(cursor.getColumnIndex("expiration"))

            Fare(uuid, fareMediumUUID, name, shortDescription, orgId, isActive, expiration, null, null)
        }

        /**
         * Expects a cursor that also has a stored_value text column, such as one joined with
         * CachedStoredValue. That value is parsed with Integer.parseInt, which throws
         * NumberFormatException for null or non-numeric text. transferTime and the balance fields
         * are not set here.
         */
        private val CURSOR_TO_FARE_MEDIUM_WITH_VALUE = Func1<Cursor, FareMedium> { cursor ->
            val uuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val nickname = cursor.getString(cursor.getColumnIndex("nickname"))
            val category = cursor.getString(cursor.getColumnIndex("category"))
            val type = cursor.getInt(cursor.getColumnIndex("type"))
            val fareMediumId = cursor.getString(cursor.getColumnIndex("fare_medium_id"))
            val printedCardNumber = cursor.getString(cursor.getColumnIndex("printed_card_number"))
            val barcodePayload = cursor.getString(cursor.getColumnIndex("barcode_payload"))
            val activeFareMedium = cursor.getInt(cursor.getColumnIndex("is_active_faremedium")) == 1
            val downloadTime = cursor.getLong(cursor.getColumnIndex("download_time"))
            val state = cursor.getLong(cursor.getColumnIndex("state"))
            val institutionAccountId = cursor.getString(cursor.getColumnIndex("institution_account_id"))
            val storedValue = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stored_value")))
            val imagePath = cursor.getString(cursor.getColumnIndex("image_path"))

            FareMedium(
                uuid, name, nickname, category, type, fareMediumId, barcodePayload, null,
                activeFareMedium, downloadTime, null, storedValue, null, null,
                printedCardNumber, state.toInt(), institutionAccountId, imagePath
            )
        }

        /**
         * Builds a Theme from the five theme columns. The fare_medium_uuid column that
         * getCachedFareMediumTheme also selects is not read.
         */
        private val CURSOR_TO_THEME = Func1<Cursor, Theme> { cursor ->
            Theme(
                cursor.getString(cursor.getColumnIndex("theme_uuid")),
                cursor.getString(cursor.getColumnIndex("accent_color")),
                cursor.getString(cursor.getColumnIndex("background_color")),
                cursor.getString(cursor.getColumnIndex("primary_text_color")),
                cursor.getString(cursor.getColumnIndex("secondary_text_color"))
            )
        }

        /**
         * Only the value 1 in fare_category_is_default maps to true, and saveFareMediumSync stores
         * a null isDefault as false before writing.
         */
        private val CURSOR_TO_FARE_CATEGORY = Func1<Cursor, FareCategory> { cursor ->
            FareCategory(
                cursor.getString(cursor.getColumnIndex("fare_category_id")),
                cursor.getString(cursor.getColumnIndex("fare_category_name")),
                cursor.getInt(cursor.getColumnIndex("fare_category_is_default")) == 1
            )
        }



        /**
         * fare_uuid holds the fare medium's uuid, because that is what saveFareMediumSync writes
         * into it. Three values go to the constructor and the other four are set afterwards.
         */
        private val CURSOR_TO_BARCODE_VALIDATION_V2 = Func1<Cursor, BarcodeValidationV2> { cursor ->
            val fareMediumId = cursor.getString(cursor.getColumnIndex("fare_uuid"))
            val barcodeType = cursor.getString(cursor.getColumnIndex("barcode_type"))
            val payloadType = cursor.getString(cursor.getColumnIndex("payload_type"))
            val refreshRate = cursor.getString(cursor.getColumnIndex("refresh_rate"))
            val payloadData = cursor.getString(cursor.getColumnIndex("payload_data"))
            val mediaScheme = cursor.getString(cursor.getColumnIndex("media_scheme"))
            val mediaType = cursor.getString(cursor.getColumnIndex("media_type"))
            val barcodeExpiration = cursor.getLong(cursor.getColumnIndex("barcode_expiration"))

            val barcodeValidation = BarcodeValidationV2(mediaScheme, mediaType, barcodeExpiration)
            barcodeValidation.barcodeType = barcodeType
            barcodeValidation.payloadType = payloadType
            barcodeValidation.payloadData = payloadData
            barcodeValidation.refreshRate = refreshRate
            barcodeValidation
        }
    }

    /**
     * Empties the whole theme table, not one medium's rows. Any exception is printed and swallowed
     * so that saveFareMediums can carry on.
     */
    private fun deleteFareMediumThemeData(){
        try {
            open()
            database.delete(
                "CachedThemeTable",
                null,
                null
            )
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
    /**
     * Empties the whole category table, and like the theme delete, it swallows any exception.
     */
    private fun deleteFareCategoryTable(){
        try {
            open()
            database.delete(
                "CachedFareCategoryTable",
                null,
                null
            )
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Deletes rows from four tables, then deletes the database file named ".i", and finally closes
     * the store. An exception at any step skips the remaining steps and is only printed. The next
     * open() goes through onOpenRequested again.
     */
    override fun deleteAll() {
        try {
            open()
            database.delete(
                "CachedFareMedium",
                null,
                null
            )
            database.delete(
                "CachedFares",
                null,
                null
            )
            database.delete(
                "CachedStoredValue",
                null,
                null
            )
            database.delete(
                "CachedThemeTable",
                null,
                null
            )
            context.deleteDatabase(".i")
            close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns null when no barcode row has this uuid in fare_uuid, closing the cursor on that
     * path. Otherwise mapToOne maps the row and the result is cast to the non-null type.
     */
    private fun getCachedBarcodeValidationV2(fareMediumUUID: String): BarcodeValidationV2? {
        open()
        val cursor = database.rawQuery(
            "SELECT \n" +
                    "fare_uuid,\n" +
                    "barcode_type,\n" +
                    "payload_type,\n" +
                    "refresh_rate,\n" +
                    "payload_data,\n" +
                    "media_scheme,\n" +
                    "media_type,\n" +
                    "barcode_expiration\n" +
                    " FROM\n " +
                    "CachedBarcodeValidationV2 \n where fare_uuid =?",
            arrayOf(fareMediumUUID)
        )
        if (cursor.count > 0)
            return mapToOne(cursor, CURSOR_TO_BARCODE_VALIDATION_V2) as BarcodeValidationV2
        else
            cursor.close()

        return null
    }

    /**
     * Same pattern as the barcode lookup. With no row it closes the cursor and returns null, and
     * otherwise it maps the row with CURSOR_TO_THEME.
     */
    private fun getCachedFareMediumTheme(fareMediumUUID: String): Theme? {
        open()
        val cursor = database.rawQuery(
            "SELECT \n" +
                    "fare_medium_uuid,\n" +
                    "theme_uuid,\n" +
                    "accent_color,\n" +
                    "background_color,\n" +
                    "primary_text_color,\n" +
                    "secondary_text_color\n" +
                    " FROM\n " +
                    "CachedThemeTable" + " \n where " +
                    "fare_medium_uuid =?",
            arrayOf(fareMediumUUID)
        )
        if (cursor.count > 0)
            return mapToOne(cursor, CURSOR_TO_THEME) as Theme
        else
            cursor.close()

        return null
    }

    /**
     * Selects only the three category columns, which are all that CURSOR_TO_FARE_CATEGORY reads,
     * and returns null when the uuid has no row.
     */
    private fun getCachedFareMediumCategory(fareMediumUUID: String): FareCategory? {
        open()
        val cursor = database.rawQuery(
            "SELECT \n" +
                    "fare_category_id,\n" +
                    "fare_category_name,\n" +
                    "fare_category_is_default\n" +
                    " FROM\n " +
                    "CachedFareCategoryTable" + " \n where " +
                    "fare_medium_uuid =?",
            arrayOf(fareMediumUUID)
        )
        if (cursor.count > 0)
            return mapToOne(cursor, CURSOR_TO_FARE_CATEGORY) as FareCategory
        else
            cursor.close()

        return null
    }

    /**
     * Writes one medium and whichever of its theme, category and barcode validation are non-null,
     * each with CONFLICT_REPLACE. None of these writes deletes an existing related row when the
     * field is null.
     */
    private fun saveFareMediumSync(fareMedium: FareMedium) {
        open()
        //Create a ContentValues object where column names are the keys, and attributes are the values
        val contentValues = ContentValues().apply {
            put("fare_medium_uuid", fareMedium.uuid)
            put("name", fareMedium.name)
            put("nickname", fareMedium.nickname)
            put("category", fareMedium.category)
            put("type", fareMedium.type)
            put("fare_medium_id", fareMedium.fareMediumId)
            put(
                "printed_card_number",
                fareMedium.printedCardNumber
            )
            put("barcode_payload", fareMedium.barcodePayload)
            put("is_active_faremedium", fareMedium.activeFareMedium)
            // Stores the current clock time rather than the medium's own downloadTime, so the
            // value read back reflects when it was cached.
            put("download_time", System.currentTimeMillis())
            put("state", fareMedium.state)
            put("institution_account_id", fareMedium.institutionAccountId)
            put("image_path",fareMedium.imagePath)
            put("fare_medium_stored_value",fareMedium.storedValue)
            put("fare_medium_pre_tax_balance", fareMedium.preTaxBalance)
            put("fare_medium_post_tax_balance",fareMedium.postTaxBalance)
            put("transfer_time",fareMedium.transferTime)
        }
        database.insertWithOnConflict(
            "CachedFareMedium",
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        val fareMediumTheme = fareMedium.theme
        if (fareMediumTheme != null) {
            //Create a ContentValues object where column names are the keys, and attributes are the values
            val contentValuesForTheme = ContentValues().apply {
                put("fare_medium_uuid", fareMedium.uuid)
                put("theme_uuid", fareMediumTheme.uuid)
                put("accent_color", fareMediumTheme.accentColor)
                put("background_color", fareMediumTheme.backgroundColor)
                put("primary_text_color", fareMediumTheme.primaryTextColor)
                put("secondary_text_color", fareMediumTheme.secondaryTextColor)
            }

            database.insertWithOnConflict(
                "CachedThemeTable",
                null,
                contentValuesForTheme,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        val fareCategory = fareMedium.fareCategory
        if (fareCategory != null) {
            // Changes the caller's FareCategory object as well as the stored row, so a null
            // isDefault becomes false in memory too.
            if (fareCategory.isDefault == null) {
                fareCategory.isDefault = false
            }
            //Create a ContentValues object where column names are the keys, and attributes are the values
            val contentValuesForFareCategory = ContentValues().apply {
                put("fare_medium_uuid", fareMedium.uuid)
                put("fare_category_id", fareCategory.fareMediaId)
                put("fare_category_name", fareCategory.fareCategoryName)
                put("fare_category_is_default",fareCategory.isDefault)
            }

            database.insertWithOnConflict(
                "CachedFareCategoryTable",
                null,
                contentValuesForFareCategory,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }


        // The barcode row is keyed by the medium's uuid in the fare_uuid column, and that is the
        // key getCachedBarcodeValidationV2 queries with.
        val barcodePayloadV2 = fareMedium.barcodePayloadV2
        if (barcodePayloadV2 != null) {
            val contentValuesForFareBarcodeScheme = ContentValues().apply {
                put(
                    "fare_uuid",
                    fareMedium.uuid
                )
                put(
                    "barcode_type",
                    barcodePayloadV2.barcodeType
                )
                put(
                    "payload_type",
                    barcodePayloadV2.payloadType
                )
                put(
                    "payload_data",
                    barcodePayloadV2.payloadData
                )
                put(
                    "refresh_rate",
                    barcodePayloadV2.refreshRate
                )
                put(
                    "media_scheme",
                    barcodePayloadV2.mediaScheme
                )
                put(
                    "media_type",
                    barcodePayloadV2.mediaType
                )
                put(
                    "barcode_expiration",
                    barcodePayloadV2.barcodeExpiration
                )
            }
            database.insertWithOnConflict(
                "CachedBarcodeValidationV2",
                null,
                contentValuesForFareBarcodeScheme,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

    }

    /**
     * Casts this store to FareMediumRemoteEntityStore and blocks the calling thread until
     * getFareMediums() emits its first list.
     */
    private fun getFareMediumsSync(): List<FareMedium> {
        return (this as FareMediumRemoteEntityStore).getFareMediums().toBlocking().first()
    }

    /**
     * Blocks until deleteFareMedia has deleted the medium row plus its fares and stored value,
     * then returns the combined flag.
     */
    private fun deleteFareMediumSync(fareMediumId: String): Boolean {
        return deleteFareMedia(fareMediumId).toBlocking().first()
    }
}
