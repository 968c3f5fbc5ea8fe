package co.tallato.sdk.data.data_store.local

import android.content.Context

/**
 * The SDK's local stores, wiped on logout like the app's own.
 */
abstract class LocalEntityStoreImpl(context: Context) :
    co.tallato.data.data_store.local.LocalEntityStoreImpl(context)
