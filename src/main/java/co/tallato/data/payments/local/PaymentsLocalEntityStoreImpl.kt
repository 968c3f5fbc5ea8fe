/*
 * Empty injectable store for payments that keeps nothing on the device.
 */
package co.tallato.data.payments.local

import javax.inject.Inject

class PaymentsLocalEntityStoreImpl @Inject constructor() : PaymentsLocalEntityStore
