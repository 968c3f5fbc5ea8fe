/*
 * Local discount store with no members of its own, built by constructor injection without
 * arguments.
 */
package co.tallato.data.discount.local

import javax.inject.Inject

class DiscountLocalEntityStoreImpl @Inject constructor():DiscountLocalEntityStore
