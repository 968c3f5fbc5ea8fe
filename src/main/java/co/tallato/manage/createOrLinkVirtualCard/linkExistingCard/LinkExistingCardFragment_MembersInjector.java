/*
 * Supplies an existing LinkExistingCardFragment with its field dependencies. The four providers
 * are stored at construction and read only when injectMembers runs. Three values go to the
 * injectors of BaseMvvmFragment and InfoMenuBaseFragment, which set members declared there. The
 * analytics adapter is written straight into the fragment's own field.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkExistingCardFragment_MembersInjector implements MembersInjector<LinkExistingCardFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Only stores the providers. A provider that fails shows up later, when injectMembers calls its
   * get().
   */
  public LinkExistingCardFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<LinkExistingCardFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new LinkExistingCardFragment_MembersInjector(confHelperProvider, rxUtilsProvider,
        sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Sets the configuration helper, Rx utilities, shared preferences and then the analytics
   * adapter, reading each provider once per call. A null instance fails no later than the
   * analytics step, which writes to it directly.
   */
  @Override
  public void injectMembers(LinkExistingCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Can also be called alone to set just the adapter. Because it assigns the field directly, that
   * field must be visible within this package.
   */
  public static void injectAnalyticsPlatformAdapter(LinkExistingCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
