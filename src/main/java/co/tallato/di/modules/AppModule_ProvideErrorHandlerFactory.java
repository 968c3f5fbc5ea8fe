/*
 * Supplies the ErrorHandler from the AppModule it holds. Each get() runs the module method again,
 * and the static proxy lets other code make the same checked call without a factory instance.
 */
package co.tallato.di.modules;

import co.tallato.domain.model.common.ErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for AppModule#provideErrorHandler: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  public AppModule_ProvideErrorHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return proxyProvideErrorHandler(module);
  }

  public static AppModule_ProvideErrorHandlerFactory create(AppModule module) {
    return new AppModule_ProvideErrorHandlerFactory(module);
  }

  public static ErrorHandler proxyProvideErrorHandler(AppModule instance) {
    // Throws NullPointerException with the message below if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
