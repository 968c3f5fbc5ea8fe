/*
 * Fills the injectable fields of a ForgotPasswordFragment from four providers. The ConfHelper and
 * RxUtils base-fragment fields are set through BaseMvvmFragment_MembersInjector, then the
 * analytics adapter and view model are set through the static setters here. The constructor takes
 * the analytics provider before the view model provider, the reverse of
 * ChangePasswordFragment_MembersInjector, so callers must pass them in this class's own order.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    return new ForgotPasswordFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider, viewModelProvider);
  }

  /**
   * Base fields are set first, then analytics, then the view model. If the view model provider
   * throws, analytics is already set but the view model is not.
   */
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(ForgotPasswordFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  /**
   * Assigns the package-visible viewModel field directly. The same setter can be reused by any
   * injector for this fragment type.
   */
  public static void injectViewModel(ForgotPasswordFragment instance,
      ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
