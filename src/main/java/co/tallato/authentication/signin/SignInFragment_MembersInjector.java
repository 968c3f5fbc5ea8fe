/*
 * Fills the injectable fields of a SignInFragment from three providers. ConfHelper and RxUtils
 * belong to BaseMvvmFragment and are set through BaseMvvmFragment_MembersInjector, while the
 * analytics adapter is written directly into the fragment. The providers are kept from
 * construction and each one is asked for a value on every injectMembers call, so whether instances
 * are shared depends on the bindings behind them.
 */
package co.tallato.authentication.signin;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SignInFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SignInFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Base-class fields are set before the subclass field, in this fixed order; if a provider
    // throws, the fields after it are left unset.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building an injector; the value is
   * stored without a null check.
   */
  public static void injectAnalyticsPlatformAdapter(SignInFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
