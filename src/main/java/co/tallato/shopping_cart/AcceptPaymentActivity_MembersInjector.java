/*
 * Fills the fields of an AcceptPaymentActivity from five providers. injectMembers sets the
 * analytics adapter through the BaseActivity injector and the config helper through the
 * MasterActivity injector. It then sets the activity's own Gson, shared preferences, Rx utilities
 * and analytics adapter through the static setters here, so the analytics provider is read twice
 * per injection.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptPaymentActivity_MembersInjector implements MembersInjector<AcceptPaymentActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public AcceptPaymentActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxUtils> rxUtilsProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<AcceptPaymentActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxUtils> rxUtilsProvider) {
    return new AcceptPaymentActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, rxUtilsProvider);
  }

  /**
   * Base-class fields are set first, following the class hierarchy from BaseActivity through
   * MasterActivity down to this activity.
   */
  @Override
  public void injectMembers(AcceptPaymentActivity instance) {
    // The value passed here and the one stored by the last call in this method come from separate
    // get() calls. They are the same object only if the provider hands back a shared instance.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * The setters are public and static, so one field can be set without an injector instance. None
   * checks for null.
   */
  public static void injectGson(AcceptPaymentActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(AcceptPaymentActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRxUtils(AcceptPaymentActivity instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectAnalyticsPlatformAdapter(AcceptPaymentActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
