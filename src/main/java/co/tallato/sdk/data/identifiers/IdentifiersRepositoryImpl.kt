/*
 * Singleton repository that passes each attribute lookup to the local entity store and returns its
 * value as is, or null when no value is found.
 */
package co.tallato.sdk.data.identifiers

import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IdentifiersRepositoryImpl @Inject constructor(private val localEntityStore: IdentifiersLocalEntityStoreImpl) :
    IdentifiersRepository {
    override fun getAttribute(attributeKey: String): String? {
        return localEntityStore.getAttribute(attributeKey)
    }
}
