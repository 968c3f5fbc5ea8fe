/*
 * Injects dependencies into an AcceptPaymentFragment from seven providers. injectMembers first
 * sets the Rx utilities and config helper through the BaseMvpFragment injector. It then sets the
 * fragment's own Gson, config helper, shared preferences, presenter, event bus and analytics
 * adapter through the static setters here. Each value comes from its own get() call, so the
 * config-helper provider is read twice, and each call to injectMembers replaces every field it
 * sets with new provider results.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptPaymentFragment_MembersInjector implements MembersInjector<AcceptPaymentFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Whether the fragment gets a new or a shared presenter on each injection depends on how this
   * provider is bound, not on this injector.
   */
  private final Provider<AcceptPaymentPresenter> presenterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AcceptPaymentFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AcceptPaymentPresenter> presenterProvider, Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Arguments are forwarded to the constructor by position, so they must follow the constructor's
   * order.
   */
  public static MembersInjector<AcceptPaymentFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AcceptPaymentPresenter> presenterProvider, Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new AcceptPaymentFragment_MembersInjector(rxUtilsProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, presenterProvider, eventBusProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // This line and the injectConfHelper call two lines below both read confHelperProvider. The
    // base injector's field and the fragment's own confHelper get the same object only if the
    // provider returns a shared instance.
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectGson(AcceptPaymentFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(AcceptPaymentFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(AcceptPaymentFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Assigns without a check, so a null presenter from the provider is stored as null on the
   * fragment.
   */
  public static void injectPresenter(AcceptPaymentFragment instance,
      AcceptPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(AcceptPaymentFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(AcceptPaymentFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
