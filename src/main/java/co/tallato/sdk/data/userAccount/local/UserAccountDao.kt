/*
 * Declares the DAO for the user attributes table, keyed by String, with token, last access time
 * and sync flag reads and writes.
 */
package co.tallato.sdk.data.userAccount.local

import co.tallato.sdk.data.data_store.local.Dao
import java.util.Calendar

interface UserAccountDao : Dao<String> {
    fun getAuthToken(): String?
    fun getLastAccessTime(): Calendar?
    fun insertOrUpdateAuthToken(oauthToken: String): Boolean
    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean
    fun insertApiSyncRequired(syncRequired: Boolean): Boolean
    fun deleteAuthToken()
}
