/*
 * Names the cached photo table and its columns, shared by the schema in the helper and the queries
 * in the store; the private constructor keeps the outer class from being instantiated.
 */
package co.tallato.data.userphoto.local

import android.provider.BaseColumns

class UserPhotoPersistenceContract private constructor() {

    object UserPhotoEntry : BaseColumns {
        const val CACHED_USER_PHOTO_TABLE = "CachedUserPhoto"
        const val PHOTO_UUID = "uuid"
        const val PHOTO_BASE64 = "data"
        const val PHOTO_TIME_CREATED = "time_created"
        const val PHOTO_STATUS = "status"
        const val PHOTO_REVIEWER = "reviewer"
        const val PHOTO_TIME_REVIEWED = "time_reviewed"
    }


}
