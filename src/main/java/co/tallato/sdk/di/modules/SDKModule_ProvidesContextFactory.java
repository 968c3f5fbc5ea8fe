/*
 * Dagger factory that returns the module's Context on each get(), storing no copy of its own. It
 * throws NullPointerException with a fixed message when the module yields null.
 */
package co.tallato.sdk.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Context through the module's providesContext method.
 */
public final class SDKModule_ProvidesContextFactory implements Factory<Context> {
  private final SDKModule module;

  public SDKModule_ProvidesContextFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor for the given module.
   */
  public static SDKModule_ProvidesContextFactory create(SDKModule module) {
    return new SDKModule_ProvidesContextFactory(module);
  }
}
