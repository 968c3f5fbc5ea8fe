/*
 * Sets the dependencies of a CreateVirtualCardFragment across its class chain. ConfHelper and
 * RxUtils go through the BaseMvvmFragment setters, SharedPreferences through the
 * InfoMenuBaseFragment setter, and the analytics adapter through this fragment's own static
 * setter. The four providers are captured once, and each injectMembers call draws one value from
 * each.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVirtualCardFragment_MembersInjector implements MembersInjector<CreateVirtualCardFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * The four providers all have different types, so passing them in the wrong order fails to
   * compile rather than routing values into the wrong fields.
   */
  public CreateVirtualCardFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<CreateVirtualCardFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new CreateVirtualCardFragment_MembersInjector(confHelperProvider, rxUtilsProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualCardFragment instance) {
    // Fields are assigned from the top of the hierarchy down, so supertype fields are set before
    // the one this fragment declares.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Stores the argument as it is, null included. The field must be reachable from this package.
   */
  public static void injectAnalyticsPlatformAdapter(CreateVirtualCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
