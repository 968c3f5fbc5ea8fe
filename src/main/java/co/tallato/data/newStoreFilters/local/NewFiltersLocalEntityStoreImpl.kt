/*
 * Empty injectable store for the new filters, holding no data.
 */
package co.tallato.data.newStoreFilters.local

import javax.inject.Inject

class NewFiltersLocalEntityStoreImpl @Inject constructor() : NewFiltersLocalEntityStore
