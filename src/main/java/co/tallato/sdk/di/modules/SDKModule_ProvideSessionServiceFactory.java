/*
 * Dagger factory for SessionService. On each get() it obtains an OkHttpClient.Builder from the
 * provider and gives it to the module method. A null service is turned into a
 * NullPointerException. No result is stored, so each get() makes both calls again.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.session.SessionService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SessionService through the module's provideSessionService method.
 */
public final class SDKModule_ProvideSessionServiceFactory implements Factory<SessionService> {
  private final SDKModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public SDKModule_ProvideSessionServiceFactory(SDKModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public SessionService get() {
    // The provider is asked first because the builder it yields is the module method's only
    // argument.
    return Preconditions.checkNotNull(module.provideSessionService(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideSessionServiceFactory create(SDKModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new SDKModule_ProvideSessionServiceFactory(module, okHttpBuilderProvider);
  }
}
