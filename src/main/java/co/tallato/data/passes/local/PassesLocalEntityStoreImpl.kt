/*
 * Empty injectable store for passes that keeps nothing on the device.
 */
package co.tallato.data.passes.local

import javax.inject.Inject

class PassesLocalEntityStoreImpl @Inject constructor() : PassesLocalEntityStore
