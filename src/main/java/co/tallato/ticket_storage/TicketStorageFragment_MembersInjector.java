/*
 * Populates a TicketStorageFragment's injected fields from four providers. injectMembers first
 * sets the two fields owned by the base fragment through the base injector. It then sets the
 * shared preferences and analytics adapter that the fragment declares itself, using this class's
 * own static setters. Those setters write the fields directly, so the fragment's fields must stay
 * visible to this package. Each setter can also be called on its own to inject a single value.
 */
package co.tallato.ticket_storage;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketStorageFragment_MembersInjector
    implements MembersInjector<TicketStorageFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TicketStorageFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<TicketStorageFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new TicketStorageFragment_MembersInjector(confHelperProvider, rxUtilsProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(TicketStorageFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // Base-type fields are written before the subclass's own ones, and every value comes from a
    // provider call made at injection time.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectSharedPreferences(TicketStorageFragment instance,
      SharedPreferences sharedPreferences) {
    // Plain assignment with no check, so a null from the provider is stored as is and any earlier
    // value is overwritten.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(TicketStorageFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Same direct write as above; the adapter set here replaces any adapter the fragment already
    // held.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
