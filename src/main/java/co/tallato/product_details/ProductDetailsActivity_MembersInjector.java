/*
 * Fills the injectable fields of ProductDetailsActivity from four Dagger providers. injectMembers
 * sets the superclass fields first, through the BaseActivity and MasterActivity injectors, and
 * then sets this class's own fields through the static helpers below. Providers are only stored at
 * construction and are queried on each injectMembers call, so every injection takes a fresh get()
 * from each provider.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  /**
   * The constructor and create() take the providers in the order analytics, conf helper, Gson,
   * preferences. Callers must keep that positional order.
   */
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static entry point that does the same as the constructor, so callers can get a MembersInjector
   * without naming this class's constructor.
   */
  public static MembersInjector<ProductDetailsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductDetailsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // confHelperProvider is read twice: once here for MasterActivity's field and again for this
    // class's own confHelper field. Whether the two calls return the same instance depends on the
    // binding's scope.
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * The static helpers each set one field directly, so code holding an activity and a value can
   * inject without an injector instance.
   */
  public static void injectGson(ProductDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(ProductDetailsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(ProductDetailsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
