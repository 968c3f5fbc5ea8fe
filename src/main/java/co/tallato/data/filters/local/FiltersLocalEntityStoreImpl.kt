/*
 * Empty injectable store that fills the filters marker interface, keeping nothing.
 */
package co.tallato.data.filters.local

import javax.inject.Inject

class FiltersLocalEntityStoreImpl @Inject constructor() : FiltersLocalEntityStore
