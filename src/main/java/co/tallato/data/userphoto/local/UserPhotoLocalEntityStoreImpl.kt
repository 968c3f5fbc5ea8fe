/*
 * Caches one user photo in the encrypted table and reads it back, wrapped in a Response. Each
 * public call is synchronized and opens the shared database through onOpenRequested, which takes
 * the current auth token as the key. A save clears the table, inserts or updates the row, then
 * rereads the table through getUserPhoto, so the caller gets what was stored. Rows become
 * UserPhoto objects through one mapper shared by both queries.
 */
package co.tallato.data.userphoto.local

import android.app.Application
import android.content.ContentValues
import android.text.TextUtils

import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.data.userphoto.local.UserPhotoPersistenceContract.UserPhotoEntry
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.sdk.TallatoSDK

import javax.inject.Inject
import javax.inject.Singleton

import net.sqlcipher.Cursor

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

@Singleton
class UserPhotoLocalEntityStoreImpl @Inject constructor(
    application: Application,
    private val dbHelper: UserPhotoDbHelper
) : SQLCipherLocalStore(application.applicationContext), UserPhotoLocalEntityStore {

    /**
     * Mapper function to map a data source query result cursor back to a UserPhoto object.
     */
    private val userPhotoMapperFunction = Func1<Cursor, UserPhoto> { cursor -> mapCursorToUserPhoto(cursor) }

    /**
     * Each column is looked up by name, so the order of the projection does not matter; with a
     * null cursor every field comes out null.
     */
    private fun mapCursorToUserPhoto(cursor: Cursor?): UserPhoto {
        val uuid = cursor?.getString(cursor.getColumnIndex(UserPhotoEntry.PHOTO_UUID))
        val profilePhotoBase64 = cursor?.getString(cursor.getColumnIndex(UserPhotoEntry.PHOTO_BASE64))
        val timeCreated = cursor?.getString(cursor.getColumnIndex(UserPhotoEntry.PHOTO_TIME_CREATED))
        val status = cursor?.getString(cursor.getColumnIndex(UserPhotoEntry.PHOTO_STATUS))
        val timeReviewed = cursor?.getString(cursor.getColumnIndex(UserPhotoEntry.PHOTO_TIME_REVIEWED))
        return UserPhoto(uuid, profilePhotoBase64, timeCreated , status, timeReviewed = timeReviewed)
    }

    /**
     * The set of fields we are projecting from the database
     */
    private val projection = arrayOf(UserPhotoEntry.PHOTO_UUID,
            UserPhotoEntry.PHOTO_BASE64,
            UserPhotoEntry.PHOTO_TIME_CREATED,
            UserPhotoEntry.PHOTO_STATUS,
            UserPhotoEntry.PHOTO_TIME_REVIEWED)

    /**
     * Clears the table first, so at most one photo is cached at a time. The result is read back
     * from the database rather than echoing the argument. The store's calls take turns: they share
     * the helper's one database, which each of them closes, and each screen's tab saves the photo
     * that it fetches.
     */
    @Synchronized
    override suspend fun saveUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse> {
        open()
        database.delete(UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, null)
        close()
        saveUserPhotoSyc(userPhoto)
        return getUserPhoto()
    }

    /**
     * Looks for an existing row with the same uuid and updates it, otherwise inserts; a null uuid
     * skips the lookup and goes straight to insert. insert returns -1 on failure, the only case
     * reported as false; an update that matches no rows yields 0 and still counts as true.
     */
    private fun saveUserPhotoSyc(userPhoto: UserPhoto): Boolean {
        open()
        var result: Long
        val values = ContentValues()
        values.put(UserPhotoEntry.PHOTO_UUID, userPhoto.uuid)
        values.put(UserPhotoEntry.PHOTO_BASE64, userPhoto.data)
        values.put(UserPhotoEntry.PHOTO_TIME_CREATED,userPhoto.timeCreated)
        values.put(UserPhotoEntry.PHOTO_STATUS,userPhoto.status)
        values.put(UserPhotoEntry.PHOTO_TIME_REVIEWED,userPhoto.timeReviewed)
        val userPhotoSync = userPhoto.uuid?.let { getUserPhotoSync(it) }

        if(userPhotoSync?.uuid != null && userPhotoSync.uuid == userPhoto.uuid)
            result = database.update(UserPhotoEntry.CACHED_USER_PHOTO_TABLE,
            values, "${UserPhotoEntry.PHOTO_UUID} LIKE ?", arrayOf(userPhoto.uuid)).toLong()
        else
            result = database.insert(UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, values)
        Timber.d("Saved %d", result)
        return if (result == -1L) false else true
    }

    private fun getUserPhotoSync(userPhotoUuid: String): UserPhoto? {
        return getUserPhoto(userPhotoUuid).toBlocking().first()
    }

    /**
     * fromCallable defers opening and querying until subscription; getUserPhotoSync subscribes
     * through toBlocking, so the query runs on the caller's thread. The match uses LIKE, so % or _
     * in a uuid act as wildcards.
     */
    private fun getUserPhoto(userPhotoUuid: String): Observable<UserPhoto> {
        val sql = String.format("SELECT %s FROM %s WHERE %s LIKE ?",
                TextUtils.join(",", projection),
                UserPhotoEntry.CACHED_USER_PHOTO_TABLE,
                UserPhotoEntry.PHOTO_UUID)
        return Observable.fromCallable {
            open()
            mapToOne(database.rawQuery(sql, arrayOf(userPhotoUuid)), userPhotoMapperFunction)
        }
    }

    @Synchronized
    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        // There is no WHERE clause: a save leaves at most one row, and the whole cursor is handed
        // to mapToOne to build the photo.
        val sql = String.format("SELECT %s FROM %s",
                TextUtils.join(",", projection),
                UserPhotoEntry.CACHED_USER_PHOTO_TABLE)
        open()
        val cursor = database.rawQuery(sql, null)
        if (cursor != null) {
            Timber.d("User Photo cursor count${cursor.count}")
        }
        val userPhoto = mapToOne(cursor, userPhotoMapperFunction)
        close()
        return Response(data = UserPhotoResponse(userPhoto))
    }

    /**
     * Always opens the database as writable, even for reads, passing the SDK's current auth token
     * as the key.
     */
    override fun onOpenRequested() {
        database = dbHelper.getSafeDB(true, TallatoSDK.SDKUtility.getAuthToken())
    }

    @Synchronized
    override fun deleteAll() {
        try{
            open()
            database.delete(UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, null)
        }catch (e: Exception) {e.printStackTrace()}
        finally {
            close()
        }
    }

}
