/*
 * Fills a shopping-cart fragment's injected fields from five Dagger providers. Each provider's
 * get() is called once per injectMembers call, and the result is assigned straight into a field.
 * The configuration helper and Rx helper belong to the base MVVM fragment, so they are set through
 * that class's injector helpers. The shared preferences, Gson and analytics adapter are set by the
 * static helpers here. Each static helper can also be called alone to set a single field.
 */
package co.tallato.shopping_cart_new;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewShoppingCartActivityFragment_MembersInjector implements MembersInjector<NewShoppingCartActivityFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NewShoppingCartActivityFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build, with the providers
   * in the same order.
   */
  public static MembersInjector<NewShoppingCartActivityFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NewShoppingCartActivityFragment_MembersInjector(confHelperProvider, rxUtilsProvider, sharedPreferencesProvider, gsonProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(NewShoppingCartActivityFragment instance) {
    // The base-class fields are set first through the base injector's helpers, so assignments to
    // inherited fields are defined in one place only.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // These three fields are declared on the cart fragment itself and must be visible to this
    // package, because the helpers below assign them directly.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the fragment holding null.
   */
  public static void injectSharedPreferences(NewShoppingCartActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(NewShoppingCartActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalyticsPlatformAdapter(NewShoppingCartActivityFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
