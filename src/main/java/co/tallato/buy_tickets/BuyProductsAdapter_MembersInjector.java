/*
 * Sets five fields of a BuyProductsAdapter from javax.inject providers. injectMembers reads each
 * provider once, in a fixed order, and passes the value to a matching public static setter; those
 * setters can also be called alone to set one field. Every setter writes the adapter field
 * directly, so those fields must stay visible to this package. Whether a provider returns a new or
 * a shared object depends on how its binding is scoped.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyProductsAdapter_MembersInjector implements MembersInjector<BuyProductsAdapter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BuyProductsAdapter_MembersInjector(Provider<Application> applicationProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.applicationProvider = applicationProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<BuyProductsAdapter> create(
      Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BuyProductsAdapter_MembersInjector(applicationProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  // The five providers are read in declaration order; a provider that throws leaves the later
  // fields unset.
  @Override
  public void injectMembers(BuyProductsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  // Stores the value as given, without a null check, and the other setters below behave the same
  // way.
  public static void injectApplication(BuyProductsAdapter instance, Application application) {
    instance.application = application;
  }

  public static void injectConfHelper(BuyProductsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyProductsAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  // The adapter then holds the same SharedPreferences object that this provider supplies.
  public static void injectSharedPreferences(BuyProductsAdapter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(BuyProductsAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
