/*
 * Dagger factory that builds RemoteConfigService from an OkHttpClient.Builder. get() first takes a
 * builder from its provider, then passes it to the module method. It throws NullPointerException
 * when the module returns null. Nothing is cached here, so every get() repeats both calls.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.remote_config.RemoteConfigService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RemoteConfigService through the module's provideRemoteConfigService method.
 */
public final class SDKModule_ProvideRemoteConfigServiceFactory implements Factory<RemoteConfigService> {
  private final SDKModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public SDKModule_ProvideRemoteConfigServiceFactory(SDKModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public RemoteConfigService get() {
    // The builder is fetched before the module method runs, since it is that method's argument.
    return Preconditions.checkNotNull(module.provideRemoteConfigService(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideRemoteConfigServiceFactory create(SDKModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new SDKModule_ProvideRemoteConfigServiceFactory(module, okHttpBuilderProvider);
  }
}
