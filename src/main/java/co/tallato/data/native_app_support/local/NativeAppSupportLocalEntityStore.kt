package co.tallato.data.native_app_support.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface NativeAppSupportLocalEntityStore : LocalEntityStore
