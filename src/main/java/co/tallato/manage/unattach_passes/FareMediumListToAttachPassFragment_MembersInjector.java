/*
 * Sets the injectable members of an existing FareMediumListToAttachPassFragment from three
 * providers kept since construction. injectMembers asks each provider once. It passes the
 * configuration helper and the Rx helper to the base fragment's injector helpers, and the
 * analytics adapter to this class's own static setter, so the base-class fields are filled before
 * the subclass field.
 */
package co.tallato.manage.unattach_passes;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumListToAttachPassFragment_MembersInjector implements MembersInjector<FareMediumListToAttachPassFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public FareMediumListToAttachPassFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<FareMediumListToAttachPassFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new FareMediumListToAttachPassFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(FareMediumListToAttachPassFragment instance) {
    // Base-class fields are set through the base fragment's injector helpers rather than assigned
    // directly from this class.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Being static, it lets a caller that already holds an adapter set it without any provider. It
   * assigns the field directly, so analyticsPlatformAdapter cannot be private in the fragment.
   */
  public static void injectAnalyticsPlatformAdapter(FareMediumListToAttachPassFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
