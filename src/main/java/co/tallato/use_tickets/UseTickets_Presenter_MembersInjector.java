/*
 * Fills the fields of a UseTickets.Presenter that already exists, taking each value from one of
 * fourteen providers. injectMembers walks the providers in a fixed order and hands each result to
 * a static setter, which assigns one field directly. That direct assignment means the presenter
 * fields must be visible to this package, not private. UseTickets_Presenter_Factory.get() calls
 * the same static setters, so the factory and this injector write the fields in the same way and
 * in the same order. The providers are read only when injectMembers runs, never at construction.
 */
package co.tallato.use_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract for presenters built outside the factory, for
 * example by UseTickets_Presenter_Factory.newPresenter().
 */
public final class UseTickets_Presenter_MembersInjector
    implements MembersInjector<UseTickets.Presenter> {
  /**
   * These provider fields mirror those of UseTickets_Presenter_Factory and are passed in the same
   * order. Every Provider has a different type argument, so swapping two constructor arguments
   * would not compile.
   */
  private final Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider;

  private final Provider<TransferPassUseCaseV1> transferPassUseCaseV1Provider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<CreditPassUseCase> creditPassUseCaseProvider;

  /**
   * Keeps the providers as given, with no null check. A null provider surfaces as a
   * NullPointerException when injectMembers reaches it.
   */
  public UseTickets_Presenter_MembersInjector(
      Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider,
      Provider<TransferPassUseCaseV1> transferPassUseCaseV1Provider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<CreditPassUseCase> creditPassUseCaseProvider) {
    this.resendReceiptUseCaseProvider = resendReceiptUseCaseProvider;
    this.transferPassUseCaseV1Provider = transferPassUseCaseV1Provider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.confHelperProvider = confHelperProvider;
    this.getUnreadNotificationsCountProvider = getUnreadNotificationsCountProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.getUserPhotoStatusProvider = getUserPhotoStatusProvider;
    this.eventBusProvider = eventBusProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.creditPassUseCaseProvider = creditPassUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so code holding the result sees
   * only injectMembers.
   */
  public static MembersInjector<UseTickets.Presenter> create(
      Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider,
      Provider<TransferPassUseCaseV1> transferPassUseCaseV1Provider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<CreditPassUseCase> creditPassUseCaseProvider) {
    return new UseTickets_Presenter_MembersInjector(
        resendReceiptUseCaseProvider,
        transferPassUseCaseV1Provider,
        rxUtilsProvider,
        bmNetworkProvider,
        confHelperProvider,
        getUnreadNotificationsCountProvider,
        getFareMediaProvider,
        getFareMediumContentsProvider,
        getUserPhotoStatusProvider,
        eventBusProvider,
        userSecurityQuestionCheckerProvider,
        sharedPreferencesProvider,
        analyticsPlatformAdapterProvider,
        creditPassUseCaseProvider);
  }

  /**
   * Overwrites every field on each call. Running it twice on one presenter replaces the first set
   * of values with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(UseTickets.Presenter instance) {
    // Order matters because a provider that throws stops the walk. The fields before it are
    // already set and the ones after it are left untouched.
    injectResendReceiptUseCase(instance, resendReceiptUseCaseProvider.get());
    injectTransferPassUseCaseV1(instance, transferPassUseCaseV1Provider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGetUnreadNotificationsCount(instance, getUnreadNotificationsCountProvider.get());
    injectGetFareMedia(instance, getFareMediaProvider.get());
    injectGetFareMediumContents(instance, getFareMediumContentsProvider.get());
    injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // This is the last of the fourteen assignments. A new dependency needs its own provider call
    // here, plus a matching static setter below.
    injectCreditPassUseCase(instance, creditPassUseCaseProvider.get());
  }

  /**
   * Each static setter writes its argument straight into the presenter field, with no null check
   * and no copy. Passing null clears the field, and the presenter shares the passed object with
   * the caller.
   */
  public static void injectResendReceiptUseCase(
      UseTickets.Presenter instance, ResendReceiptUseCase resendReceiptUseCase) {
    instance.resendReceiptUseCase = resendReceiptUseCase;
  }

  public static void injectTransferPassUseCaseV1(
      UseTickets.Presenter instance, TransferPassUseCaseV1 transferPassUseCaseV1) {
    instance.transferPassUseCaseV1 = transferPassUseCaseV1;
  }

  public static void injectRxUtils(UseTickets.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  /**
   * Follows the same pattern for the BMNetwork field. The factory calls this method directly
   * rather than going through injectMembers.
   */
  public static void injectBmNetwork(UseTickets.Presenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectConfHelper(UseTickets.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGetUnreadNotificationsCount(
      UseTickets.Presenter instance, GetUnreadNotificationsCount getUnreadNotificationsCount) {
    instance.getUnreadNotificationsCount = getUnreadNotificationsCount;
  }

  public static void injectGetFareMedia(
      UseTickets.Presenter instance, GetFareMedia getFareMedia) {
    instance.getFareMedia = getFareMedia;
  }

  public static void injectGetFareMediumContents(
      UseTickets.Presenter instance, GetFareMediumContents getFareMediumContents) {
    instance.getFareMediumContents = getFareMediumContents;
  }

  public static void injectGetUserPhotoStatus(
      UseTickets.Presenter instance, GetUserPhotoStatus getUserPhotoStatus) {
    instance.getUserPhotoStatus = getUserPhotoStatus;
  }

  public static void injectEventBus(UseTickets.Presenter instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUserSecurityQuestionChecker(
      UseTickets.Presenter instance, UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }

  public static void injectSharedPreferences(
      UseTickets.Presenter instance, SharedPreferences sharedPreferences) {
    // The presenter keeps the SharedPreferences object itself, so it sees the same stored
    // preferences as any other holder of that object.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(
      UseTickets.Presenter instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectCreditPassUseCase(
      UseTickets.Presenter instance, CreditPassUseCase creditPassUseCase) {
    // This setter is public and static, like the others, so code in any package can replace just
    // this one dependency on a presenter.
    instance.creditPassUseCase = creditPassUseCase;
  }
}
