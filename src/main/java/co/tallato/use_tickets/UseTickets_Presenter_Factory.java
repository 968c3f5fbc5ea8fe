/*
 * Builds a UseTickets.Presenter on demand: the factory holds fourteen providers and, each time
 * get() is called, creates a fresh presenter with its no-argument constructor, then fills its
 * fields one by one through the static setters of UseTickets_Presenter_MembersInjector. No
 * dependency is fetched when the factory is built. Each provider is asked only inside get(), so
 * every presenter receives whatever its providers hand out at that moment. The factory keeps no
 * other state, so one instance can serve any number of get() calls.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract, so the graph calls get() wherever a UseTickets.Presenter
 * is needed.
 */
public final class UseTickets_Presenter_Factory implements Factory<UseTickets.Presenter> {
  /**
   * There is one provider per injected presenter field. They appear in the same order as the
   * constructor parameters, the create arguments and the inject calls in get(), and a new
   * dependency has to be added in all four places.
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
   * Stores the providers without calling them or checking them for null. A null provider only
   * fails later, with a NullPointerException when get() reaches its line.
   */
  public UseTickets_Presenter_Factory(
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
    // The providers are kept as given, so that each get() call can ask them again.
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

  @Override
  public UseTickets.Presenter get() {
    // Creates a new presenter on every call, so two get() calls never share an instance through
    // this factory. Its fields stay unset until the calls below run.
    UseTickets.Presenter instance = new UseTickets.Presenter();
    // Each step calls one provider's get() and writes the result into the matching presenter
    // field. If a provider throws, the half-filled presenter is dropped, and the providers already
    // called are not undone.
    UseTickets_Presenter_MembersInjector.injectResendReceiptUseCase(
        instance, resendReceiptUseCaseProvider.get());
    UseTickets_Presenter_MembersInjector.injectTransferPassUseCaseV1(
        instance, transferPassUseCaseV1Provider.get());
    UseTickets_Presenter_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, bmNetworkProvider.get());
    UseTickets_Presenter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(
        instance, getUnreadNotificationsCountProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getFareMediaProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(
        instance, getFareMediumContentsProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(
        instance, getUserPhotoStatusProvider.get());
    UseTickets_Presenter_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        instance, userSecurityQuestionCheckerProvider.get());
    UseTickets_Presenter_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    UseTickets_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapterProvider.get());
    UseTickets_Presenter_MembersInjector.injectCreditPassUseCase(
        instance, creditPassUseCaseProvider.get());
    // All fourteen fields have been assigned by this point. A field is still null if its provider
    // returned null, because the setters do not check.
    return instance;
  }

  /**
   * Static entry point used instead of the constructor. It only forwards the fourteen providers,
   * in the same order.
   */
  public static UseTickets_Presenter_Factory create(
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
    return new UseTickets_Presenter_Factory(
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
   * Returns a presenter with none of its fields set. They stay at their defaults until
   * UseTickets_Presenter_MembersInjector.injectMembers or its static setters are run on it.
   */
  public static UseTickets.Presenter newPresenter() {
    return new UseTickets.Presenter();
  }
}
