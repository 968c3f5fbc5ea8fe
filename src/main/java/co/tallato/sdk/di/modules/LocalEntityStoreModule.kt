/*
 * Binds IdentifiersLocalEntityStore to its Impl under the @Local qualifier. Only injection points
 * that also carry @Local receive it, and each component holds one instance of it.
 */
package co.tallato.sdk.di.modules

import co.tallato.sdk.data.annotation.Local
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStore
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocalEntityStoreModule {

    @Local
    @Singleton
    @Provides
    fun providesIdentifiersLocalEntityStore(identifierLocalEntityStore: IdentifiersLocalEntityStoreImpl):
            IdentifiersLocalEntityStore = identifierLocalEntityStore
}
