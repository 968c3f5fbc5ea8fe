/*
 * Populates the dependency fields of an AccountManagementFragment from four Providers.
 * injectMembers resolves them in a set order. The ConfHelper and RxUtils values go through the
 * base fragment's injector, then the account-management view model and the analytics adapter are
 * written straight into the fragment's own fields.
 */
package co.tallato.authentication.account_management;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementFragment_MembersInjector
    implements MembersInjector<AccountManagementFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AccountManagementViewModel> accountManagementViewModelProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AccountManagementFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AccountManagementViewModel> accountManagementViewModelProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.accountManagementViewModelProvider = accountManagementViewModelProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<AccountManagementFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<AccountManagementViewModel> accountManagementViewModelProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new AccountManagementFragment_MembersInjector(
        confHelperProvider,
        rxUtilsProvider,
        accountManagementViewModelProvider,
        analyticsPlatformAdapterProvider);
  }

  /**
   * If the view-model Provider is AccountManagementViewModel_Factory, its get builds a new
   * instance on every call, so unless the Provider is scoped, each injection gives the fragment a
   * fresh view model.
   */
  @Override
  public void injectMembers(AccountManagementFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectAccountManagementViewModel(instance, accountManagementViewModelProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static setter for the view-model field, letting a caller such as a test assign an instance
   * without any Provider; the value is stored as given.
   */
  public static void injectAccountManagementViewModel(
      AccountManagementFragment instance, AccountManagementViewModel accountManagementViewModel) {
    instance.accountManagementViewModel = accountManagementViewModel;
  }

  /**
   * Assigns the analytics adapter field directly; called last in injectMembers, after the view
   * model is set.
   */
  public static void injectAnalyticsPlatformAdapter(
      AccountManagementFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
