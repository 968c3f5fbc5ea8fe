/*
 * Contract for looking up a stored identifier attribute value by its key.
 */
package co.tallato.sdk.data.identifiers

import co.tallato.sdk.data.data_store.Repository

interface IdentifiersRepository : Repository {
    fun getAttribute(attributeKey: String): String?
}
