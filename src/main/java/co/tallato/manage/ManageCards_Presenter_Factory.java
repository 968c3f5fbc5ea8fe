/*
 * Supplies ManageCards.Presenter instances for Dagger. It holds one provider per constructor
 * dependency, and on each get it pulls a value from every provider and passes them to a new
 * Presenter. The static create wraps a set of providers in a factory, while newPresenter builds a
 * Presenter from values the caller already holds, with no providers involved.
 */
package co.tallato.manage;

import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageCards_Presenter_Factory implements Factory<ManageCards.Presenter> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public ManageCards_Presenter_Factory(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
  }

  /**
   * Every call builds a new Presenter; whether dependencies are shared between calls depends only
   * on what each provider returns. Arguments are passed in the Presenter constructor's order, so
   * the provider order here must match it.
   */
  @Override
  public ManageCards.Presenter get() {
    return new ManageCards.Presenter(rxUtilsProvider.get(), confHelperProvider.get(), getFareMediaProvider.get(), getFareMediumContentsProvider.get(), userSecurityQuestionCheckerProvider.get());
  }

  public static ManageCards_Presenter_Factory create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    return new ManageCards_Presenter_Factory(rxUtilsProvider, confHelperProvider, getFareMediaProvider, getFareMediumContentsProvider, userSecurityQuestionCheckerProvider);
  }

  /**
   * Same construction as get, but for callers that hold the dependency values themselves rather
   * than providers.
   */
  public static ManageCards.Presenter newPresenter(RxUtils rxUtils, ConfHelper confHelper,
      GetFareMedia getFareMedia, GetFareMediumContents getFareMediumContents,
      UserSecurityQuestionChecker userSecurityQuestionChecker) {
    return new ManageCards.Presenter(rxUtils, confHelper, getFareMedia, getFareMediumContents, userSecurityQuestionChecker);
  }
}
