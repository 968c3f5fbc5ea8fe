/*
 * Fills the dependency fields of a BuyTicketsActivityFragment for Dagger. The six providers are
 * stored at construction. injectMembers pulls one value from each and writes it in one of two
 * ways: through BaseMvpFragment_MembersInjector for fields the base fragment declares, or through
 * the static inject methods here, which assign the fragment's own package-visible fields. The
 * static setters can also be called on their own by injection code that already holds the values.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsActivityFragment_MembersInjector implements MembersInjector<BuyTicketsActivityFragment> {
  /**
   * A provider is only asked for a value inside injectMembers. Construction does no lookup work,
   * and each injection may get fresh values, depending on how the provider is scoped.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  public BuyTicketsActivityFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<GooglePayUtil> googlePayUtilProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. It adds no checks, so a null
   * provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<BuyTicketsActivityFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<GooglePayUtil> googlePayUtilProvider) {
    return new BuyTicketsActivityFragment_MembersInjector(rxUtilsProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider, googlePayUtilProvider);
  }

  /**
   * Base-class fields are filled before the fragment's own fields. The ConfHelper provider is
   * asked twice, once for the base field and once for the fragment field, so both hold the same
   * object only if that provider returns a shared instance.
   */
  @Override
  public void injectMembers(BuyTicketsActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectGooglePayUtil(instance, googlePayUtilProvider.get());
  }

  public static void injectConfHelper(BuyTicketsActivityFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyTicketsActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketsActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(BuyTicketsActivityFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectGooglePayUtil(BuyTicketsActivityFragment instance,
      GooglePayUtil googlePayUtil) {
    instance.googlePayUtil = googlePayUtil;
  }
}
