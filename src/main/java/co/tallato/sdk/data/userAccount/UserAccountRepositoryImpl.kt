/*
 * Implements the repository by passing each call unchanged to the injected local entity store,
 * which in turn calls the database DAO. Nothing is cached or transformed here. Results come
 * straight from that store: null for a missing or unreadable value, and false for a failed write.
 */
package co.tallato.sdk.data.userAccount

import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAccountRepositoryImpl @Inject constructor(
    private val localEntityStore: UserAccountLocalEntityStoreImpl
) : UserAccountRepository {

    override fun getAuthToken(): String? {
        return localEntityStore.getAuthToken()
    }

    override fun getLastAccessTime(): Calendar? {
        return localEntityStore.getLastAccessTime()
    }

    override fun deleteAuthToken() {
        localEntityStore.deleteAuthToken()
    }

    override fun insertOrUpdateAuthToken(oauthToken: String): Boolean {
        return localEntityStore.insertOrUpdateAuthToken(oauthToken)
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        return localEntityStore.insertOrUpdateLastAccessTime(lastAccessTime)
    }

    override fun insertApiSyncRequired(syncRequired: Boolean): Boolean {
        return localEntityStore.insertApiSyncRequired(syncRequired)
    }

}
