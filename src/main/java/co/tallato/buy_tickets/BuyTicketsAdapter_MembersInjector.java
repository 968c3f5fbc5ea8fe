/*
 * Fills the five dependency fields of a BuyTicketsAdapter for Dagger. The constructor stores one
 * provider per dependency, and injectMembers pulls a value from each and assigns it through the
 * matching static setter. Unlike the fragment and activity injectors, it calls no superclass
 * injector, so every injected field belongs to the adapter itself.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsAdapter_MembersInjector implements MembersInjector<BuyTicketsAdapter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BuyTicketsAdapter_MembersInjector(Provider<Application> applicationProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.applicationProvider = applicationProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Providers are not checked
   * here, so a null one only fails when injectMembers calls it.
   */
  public static MembersInjector<BuyTicketsAdapter> create(
      Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BuyTicketsAdapter_MembersInjector(applicationProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Each provider's get() is called exactly once per call, in the order Application, ConfHelper,
   * Gson, SharedPreferences, analytics adapter. Calling injectMembers again on the same adapter
   * replaces every field with whatever the providers return then.
   */
  @Override
  public void injectMembers(BuyTicketsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Each static setter writes a package-visible field directly and can be used on its own without
   * a provider.
   */
  public static void injectApplication(BuyTicketsAdapter instance, Application application) {
    instance.application = application;
  }

  public static void injectConfHelper(BuyTicketsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyTicketsAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketsAdapter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(BuyTicketsAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
