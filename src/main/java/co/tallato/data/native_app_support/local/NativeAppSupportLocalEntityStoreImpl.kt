/*
 * Empty local store for app support, injectable with no constructor arguments.
 */
package co.tallato.data.native_app_support.local

import javax.inject.Inject

class NativeAppSupportLocalEntityStoreImpl @Inject constructor() : NativeAppSupportLocalEntityStore
