/*
 * Completes a SignUpFragment after it has been created: injectMembers pulls one value from each of
 * four providers and assigns them. The first two go through BaseMvvmFragment_MembersInjector's
 * setters, and the last two go through this class's own static setters, which write the fragment's
 * fields directly.
 */
package co.tallato.authentication.sign_up;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Supplies the SignUpViewModel object itself, not a factory; the fragment keeps whatever this
   * provider returns at injection time.
   */
  private final Provider<SignUpViewModel> viewModelProvider;

  public SignUpFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<SignUpViewModel> viewModelProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<SignUpViewModel> viewModelProvider) {
    return new SignUpFragment_MembersInjector(confHelperProvider, rxUtilsProvider, analyticsPlatformAdapterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so other injection code can set the field without an injector instance. It
   * assigns the field directly, so that field must stay visible to this package and must not be
   * final.
   */
  public static void injectAnalyticsPlatformAdapter(SignUpFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  /**
   * Same direct assignment for the view model; a null argument is stored as is.
   */
  public static void injectViewModel(SignUpFragment instance, SignUpViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
