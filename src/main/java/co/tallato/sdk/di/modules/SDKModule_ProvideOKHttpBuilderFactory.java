/*
 * Dagger factory whose get() asks the module for an OkHttpClient.Builder on every call, holding
 * none itself. It fails with NullPointerException when the module returns null.
 */
package co.tallato.sdk.di.modules;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OkHttpClient.Builder through the module's provideOKHttpBuilder method.
 */
public final class SDKModule_ProvideOKHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final SDKModule module;

  public SDKModule_ProvideOKHttpBuilderFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(module.provideOKHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the module whose method get() calls.
   */
  public static SDKModule_ProvideOKHttpBuilderFactory create(SDKModule module) {
    return new SDKModule_ProvideOKHttpBuilderFactory(module);
  }
}
