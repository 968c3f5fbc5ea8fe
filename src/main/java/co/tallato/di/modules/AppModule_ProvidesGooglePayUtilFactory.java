/*
 * Produces the GooglePayUtil from the held AppModule on demand. The factory stores only the
 * module, so nothing is built until get() or the static proxy runs.
 */
package co.tallato.di.modules;

import co.tallato.shopping_cart.GooglePayUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#providesGooglePayUtil: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesGooglePayUtilFactory implements Factory<GooglePayUtil> {
  private final AppModule module;

  public AppModule_ProvidesGooglePayUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GooglePayUtil get() {
    return proxyProvidesGooglePayUtil(module);
  }

  public static AppModule_ProvidesGooglePayUtilFactory create(AppModule module) {
    return new AppModule_ProvidesGooglePayUtilFactory(module);
  }

  public static GooglePayUtil proxyProvidesGooglePayUtil(AppModule instance) {
    // Any null from providesGooglePayUtil is turned into a NullPointerException with this message
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.providesGooglePayUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
