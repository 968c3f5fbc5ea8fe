/*
 * Fills a ManageCardsFragment's injected fields from four providers. injectMembers first sets the
 * superclass's RxUtils and ConfHelper through the base MVP fragment's setters, then this
 * fragment's own presenter, confHelper and analytics fields. confHelperProvider.get() runs twice,
 * once for the base field and once for the fragment's own field, so whether both get one instance
 * depends on the provider.
 */
package co.tallato.manage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCardsFragment_MembersInjector implements MembersInjector<ManageCardsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<ManageCards.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ManageCardsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<ManageCards.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Factory with the same effect as the constructor; providers are read only in injectMembers.
   */
  public static MembersInjector<ManageCardsFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<ManageCards.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new ManageCardsFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(ManageCardsFragment instance) {
    // Base fields go first, before the fragment's own fields below.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // This sets the fragment's own confHelper field, apart from the base field set two lines
    // above.
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * The presenter set here is what createPresenter returns, so it must be injected before the base
   * class asks for it.
   */
  public static void injectPresenter(ManageCardsFragment instance, ManageCards.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfHelper(ManageCardsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(ManageCardsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
