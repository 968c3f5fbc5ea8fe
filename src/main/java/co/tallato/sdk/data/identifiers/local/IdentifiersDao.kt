/*
 * DAO contract for reading one identifier attribute as a string.
 */
package co.tallato.sdk.data.identifiers.local

import co.tallato.sdk.data.data_store.local.Dao

interface IdentifiersDao : Dao<String> {
    fun getAttribute(attributeKey: String): String?
}
