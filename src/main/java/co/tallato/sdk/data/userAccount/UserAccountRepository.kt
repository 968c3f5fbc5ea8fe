/*
 * Declares the account data operations: reading, replacing and deleting the stored auth token and
 * last access time, and recording whether an API sync is required.
 */
package co.tallato.sdk.data.userAccount

import co.tallato.sdk.data.data_store.Repository
import java.util.Calendar

interface UserAccountRepository : Repository {
    fun getAuthToken(): String?
    fun getLastAccessTime(): Calendar?
    fun deleteAuthToken()
    fun insertOrUpdateAuthToken(oauthToken: String): Boolean
    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean
    fun insertApiSyncRequired(required: Boolean): Boolean
}
