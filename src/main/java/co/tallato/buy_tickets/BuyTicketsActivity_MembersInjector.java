/*
 * Fills the dependency fields of a BuyTicketsActivity for Dagger in three layers. The analytics
 * adapter goes through BaseActivity_MembersInjector, a ConfHelper through
 * MasterActivity_MembersInjector, and the activity's own Gson, ConfHelper and SharedPreferences
 * fields through the static setters below. The four providers are stored at construction and only
 * read when injectMembers runs.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsActivity_MembersInjector implements MembersInjector<BuyTicketsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BuyTicketsActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BuyTicketsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BuyTicketsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Superclass fields are set before the activity's own. The ConfHelper provider's get() runs
   * twice, for the MasterActivity field and for this class's field, so the two fields share one
   * object only when that provider hands out a shared instance.
   */
  @Override
  public void injectMembers(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain assignments to package-visible fields; injection code that already holds the value can
   * call them directly.
   */
  public static void injectGson(BuyTicketsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(BuyTicketsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(BuyTicketsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
