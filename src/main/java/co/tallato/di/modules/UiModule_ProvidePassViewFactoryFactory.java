/*
 * Supplies PassViewFactory by handing the Application from its provider to
 * UiModule.providePassViewFactory. Each get resolves the Application, then calls the module
 * through the static proxy, which refuses a null result. The create method builds the factory from
 * the module and the provider.
 */
package co.tallato.di.modules;

import android.app.Application;
import co.tallato.use_tickets.passview.PassViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for UiModule#providePassViewFactory: the module method with its arguments taken from providers.
 */
public final class UiModule_ProvidePassViewFactoryFactory implements Factory<PassViewFactory> {
  private final UiModule module;
  private final Provider<Application> applicationProvider;

  public UiModule_ProvidePassViewFactoryFactory(UiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PassViewFactory get() {
    // The Application is fetched on each call, and this factory keeps nothing, so every get runs
    // the module method again.
    return proxyProvidePassViewFactory(module, applicationProvider.get());
  }

  public static UiModule_ProvidePassViewFactoryFactory create(UiModule module, Provider<Application> applicationProvider) {
    return new UiModule_ProvidePassViewFactoryFactory(module, applicationProvider);
  }

  public static PassViewFactory proxyProvidePassViewFactory(UiModule instance, Application application) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePassViewFactory(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
