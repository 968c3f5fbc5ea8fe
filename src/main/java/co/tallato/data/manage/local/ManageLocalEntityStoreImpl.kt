/*
 * Empty injectable store for manage that holds no state and no data.
 */
package co.tallato.data.manage.local

import javax.inject.Inject

class ManageLocalEntityStoreImpl @Inject constructor() : ManageLocalEntityStore
