/*
 * Returns the Context that the held AppModule gives from providesContext, calling the module again
 * on each get() and rejecting a null result.
 */
package co.tallato.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#providesContext: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvidesContext(module);
  }

  public static AppModule_ProvidesContextFactory create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }

  public static Context proxyProvidesContext(AppModule instance) {
    // The module method takes no arguments, so the stored module is the only state. A null module
    // field shows up here as a NullPointerException when the call is made.
    return Preconditions.checkNotNull(instance.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
