/*
 * Empty injectable store for order history, keeping no data locally.
 */
package co.tallato.data.purchase_history.local

import javax.inject.Inject

class OrderHistoryLocalEntityStoreImpl @Inject constructor() : OrderHistoryLocalEntityStore
