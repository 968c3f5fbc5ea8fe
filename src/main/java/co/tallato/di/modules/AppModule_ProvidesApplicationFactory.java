/*
 * Hands out the Application exposed by the held AppModule and checks it for null on every get().
 * The public constructor and create build the same object.
 */
package co.tallato.di.modules;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#providesApplication: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvidesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application proxyProvidesApplication(AppModule instance) {
    // Fails fast with NullPointerException when the module yields null, so anything that receives
    // the Application from this factory never sees null.
    return Preconditions.checkNotNull(instance.providesApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
