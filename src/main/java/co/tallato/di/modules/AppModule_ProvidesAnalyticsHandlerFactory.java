/*
 * Builds an AnalyticsPlatformAdapter by handing the current Application to the held AppModule.
 * Construction only stores the module and the provider, so the Application is first requested when
 * get() runs, not when the factory is built.
 */
package co.tallato.di.modules;

import android.app.Application;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for AppModule#providesAnalyticsHandler: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesAnalyticsHandlerFactory implements Factory<AnalyticsPlatformAdapter> {
  private final AppModule module;
  /**
   * Queried once per get(); this class keeps no copy of the Application between calls.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesAnalyticsHandlerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsPlatformAdapter get() {
    return proxyProvidesAnalyticsHandler(module, applicationProvider.get());
  }

  public static AppModule_ProvidesAnalyticsHandlerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesAnalyticsHandlerFactory(module, applicationProvider);
  }

  public static AnalyticsPlatformAdapter proxyProvidesAnalyticsHandler(AppModule instance, Application application) {
    // A null from the module method becomes a NullPointerException carrying this message rather
    // than a null result.
    return Preconditions.checkNotNull(instance.providesAnalyticsHandler(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
