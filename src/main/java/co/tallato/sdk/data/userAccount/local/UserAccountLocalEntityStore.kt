/*
 * Declares the local store layer between the repository and the DAO, offering the same token,
 * access time and sync flag operations.
 */
package co.tallato.sdk.data.userAccount.local

import co.tallato.sdk.data.data_store.local.LocalEntityStore
import java.util.Calendar

interface UserAccountLocalEntityStore : LocalEntityStore {
    fun getAuthToken(): String?
    fun deleteAuthToken()
    fun getLastAccessTime(): Calendar?
    fun insertOrUpdateAuthToken(oauthToken: String): Boolean
    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean
    fun insertApiSyncRequired(syncRequired: Boolean): Boolean

}
