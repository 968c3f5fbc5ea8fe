/*
 * Fills a TransferVirtualCardFragment's injected fields from three providers. The constructor and
 * create only store the providers, so nothing is resolved until injectMembers runs. injectMembers
 * calls get() on each provider once and writes the result into the fragment. The two fields owned
 * by the base fragment class are set through BaseMvvmFragment_MembersInjector, and the analytics
 * field through this class's own static setter.
 */
package co.tallato.transfer_virtual_card;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferVirtualCardFragment_MembersInjector implements MembersInjector<TransferVirtualCardFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TransferVirtualCardFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<TransferVirtualCardFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new TransferVirtualCardFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(TransferVirtualCardFragment instance) {
    // Every call to injectMembers asks the providers again, so injecting the same fragment twice
    // replaces its fields with whatever the providers return at that time.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Being static, it needs no injector instance and can be called with any adapter, independent of
   * the stored provider.
   */
  public static void injectAnalyticsPlatformAdapter(TransferVirtualCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
