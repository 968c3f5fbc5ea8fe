/*
 * Binds the identifiers and user-account repository interfaces to their Impl classes, which Dagger
 * builds through their own injectable constructors. Each is scoped to the component, so every
 * consumer shares the same instance.
 */
package co.tallato.sdk.di.modules

import co.tallato.sdk.data.identifiers.IdentifiersRepository
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    @Singleton
    @Provides
    fun providesIdentifiersRepository(identifiersRepository: IdentifiersRepositoryImpl):
            IdentifiersRepository = identifiersRepository


    @Singleton
    @Provides
    fun providesUserAccountRepository(userAccountRepository: UserAccountRepositoryImpl):
            UserAccountRepository = userAccountRepository
}
