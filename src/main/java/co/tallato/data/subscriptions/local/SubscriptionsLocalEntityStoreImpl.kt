/*
 * Bodiless SubscriptionsLocalEntityStore that Dagger builds through its argument-free @Inject
 * constructor.
 */
package co.tallato.data.subscriptions.local

import javax.inject.Inject

class SubscriptionsLocalEntityStoreImpl @Inject constructor() : SubscriptionsLocalEntityStore
