/*
 * Fills the injectable fields of a ChangePasswordFragment from four Dagger providers. The shared
 * base-fragment fields (ConfHelper and RxUtils) are set through BaseMvvmFragment_MembersInjector,
 * and the two fields owned by this screen are set through this class's static setters. Dagger
 * builds the injector with create and calls injectMembers on an instance that already exists.
 */
package co.tallato.authentication.change_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is kept and asked again on every injectMembers call. Whether that gives a fresh
 * object or a shared one depends on how the binding is scoped, not on this class.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<ChangePasswordViewModel> changePasswordViewModelProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.changePasswordViewModelProvider = changePasswordViewModelProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider,
      Provider<ChangePasswordViewModel> changePasswordViewModelProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new ChangePasswordFragment_MembersInjector(confHelperProvider, rxUtilsProvider, changePasswordViewModelProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Injection runs in a fixed order: base-class fields first, then the view model, then the
   * analytics adapter. A provider that throws stops the steps after it, so the instance is left
   * only partly injected.
   */
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectChangePasswordViewModel(instance, changePasswordViewModelProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * These setters are static so that other injectors can reuse them. They write the field
   * directly, so the field must stay non-private and visible from this package.
   */
  public static void injectChangePasswordViewModel(ChangePasswordFragment instance,
      ChangePasswordViewModel changePasswordViewModel) {
    instance.changePasswordViewModel = changePasswordViewModel;
  }

  public static void injectAnalyticsPlatformAdapter(ChangePasswordFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
