/*
 * A Dagger component scoped to @Singleton that combines the three modules. Each inject method
 * fills the @Inject fields of the class it receives. Those objects must call inject on themselves
 * before they read injected fields. Scoped bindings give one instance per component instance.
 */
package co.tallato.sdk.di

import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.NativeV3
import co.tallato.sdk.PassUseDatabase
import co.tallato.sdk.UsePassesActivity
import co.tallato.sdk.di.modules.LocalEntityStoreModule
import co.tallato.sdk.di.modules.RepositoryModule
import co.tallato.sdk.di.modules.SDKModule
import co.tallato.sdk.remote_config.RemoteConfigUpdater
import co.tallato.sdk.session.BMSessionManager

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [SDKModule::class, LocalEntityStoreModule::class, RepositoryModule::class])
interface SdkComponent {
    fun inject(sdk: TallatoSDK)
    fun inject(presenter: NativeV3.Presenter)
    fun inject(passUseDatabase: PassUseDatabase)
    fun inject(usePassesActivity: UsePassesActivity)
    fun inject(remoteConfigUpdater: RemoteConfigUpdater)
    fun inject(bmSessionManager: BMSessionManager)
}
