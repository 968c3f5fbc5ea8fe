/*
 * Dagger factory that calls the module's database method on each get(), keeping no instance
 * between calls. It throws NullPointerException if that method returns null.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RemoteConfigDatabase through the module's provideRemoteConfigDb method.
 */
public final class SDKModule_ProvideRemoteConfigDbFactory implements Factory<RemoteConfigDatabase> {
  private final SDKModule module;

  public SDKModule_ProvideRemoteConfigDbFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigDatabase get() {
    return Preconditions.checkNotNull(module.provideRemoteConfigDb(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the module passed here is the one get() calls.
   */
  public static SDKModule_ProvideRemoteConfigDbFactory create(SDKModule module) {
    return new SDKModule_ProvideRemoteConfigDbFactory(module);
  }
}
