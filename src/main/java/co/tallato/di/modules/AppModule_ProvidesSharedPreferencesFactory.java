/*
 * Obtains SharedPreferences by passing the Application from its provider into the held AppModule.
 * Construction stores both references and does no work, so the Application is first requested when
 * get() runs.
 */
package co.tallato.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for AppModule#providesSharedPreferences: the module method with its arguments taken from providers.
 */
public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  /**
   * Read once per get(); the Application is not cached between calls.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider is asked before the module method runs, so a failure in obtaining the
    // Application surfaces before providesSharedPreferences is called.
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesSharedPreferences(AppModule instance, Application application) {
    // Converts a null return into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
