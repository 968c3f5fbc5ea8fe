/*
 * Implements the local store as a pass-through: each call forwards to the DAO and returns its
 * result untouched.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.Context
import co.tallato.sdk.data.data_store.local.LocalEntityStoreImpl
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance is shared, so all callers reach the same DAO and, through it, the
 * same database helper.
 */
@Singleton
class UserAccountLocalEntityStoreImpl @Inject constructor(
    private val dao: UserAccountDaoImpl,
    appContext: Context
) : LocalEntityStoreImpl(appContext), UserAccountLocalEntityStore {

    override fun getAuthToken(): String? {
       return dao.getAuthToken()
    }

    override fun deleteAuthToken() {
        dao.deleteAuthToken()
    }

    override fun deleteAll() {
    }

    override fun getLastAccessTime(): Calendar? {
        return dao.getLastAccessTime()
    }

    override fun insertOrUpdateAuthToken(oauthToken: String): Boolean {
        return dao.insertOrUpdateAuthToken(oauthToken)
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        return dao.insertOrUpdateLastAccessTime(lastAccessTime)
    }

    override fun insertApiSyncRequired(syncRequired: Boolean): Boolean {
        return dao.insertApiSyncRequired(syncRequired)
    }

}
