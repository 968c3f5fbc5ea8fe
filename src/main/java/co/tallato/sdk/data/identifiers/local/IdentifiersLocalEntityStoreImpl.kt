/*
 * Singleton local store that answers each attribute lookup by calling the IdentifiersDaoImpl
 * singleton directly. That DAO's construction has already opened the database and seeded it.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.Context
import co.tallato.sdk.data.data_store.local.LocalEntityStoreImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IdentifiersLocalEntityStoreImpl @Inject constructor(private val dao: IdentifiersDaoImpl, appContext: Context) :
    LocalEntityStoreImpl(appContext), IdentifiersLocalEntityStore {
    override fun getAttribute(attributeKey: String): String? = dao.getAttribute(attributeKey)

    override fun deleteAll() {

    }
}
