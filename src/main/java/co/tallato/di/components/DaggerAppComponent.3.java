package co.tallato.di.components;

import android.app.Application;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.card_history.CardHistoryAdapter;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.domain.interactor.authentication.ChangePinUseCase;
import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase;
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase;
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetInstitutionListUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.TransactionsUseCase;
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;
import co.tallato.domain.interactor.product.send_pass.SendPassUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase;
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.SendPassRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.TicketHistoryRepository;
import co.tallato.domain.repository.TransferPassRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.ManageCards;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.payment_methods.Payments;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.use_tickets.send_ticket_dialog.SendPassViewModel;

import javax.inject.Provider;

/**
 * Builds the app's presenters, view models, adapters and use cases from the providers held below.
 * Every private getter here creates a new object on each call, so two callers never share a use
 * case instance. Only what a provider itself returns can be shared between them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  /**
   * This is kept apart from provideErrorHandlerProvider because the two feed different constructor
   * parameter types. Use cases that take BmErrorHandler draw from this one, and the rest draw from
   * ErrorHandler.
   */
  private Provider<BmErrorHandler> bmErrorHandlerProvider;

  /**
   * This is held as a plain module rather than a provider because the two scheduler factories take
   * the module itself. It has to be assigned before any getter that asks for schedulers runs.
   */
  private AppModule appModule;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  private Provider<SendPassRepository> providesSendPassRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  /**
   * This supplies SubscriptionsRepository, and both subscription use cases below read from it.
   */
  private Provider<SubscriptionsRepository> providesProvider;

  private Provider<TicketHistoryRepository> providesTicketHistoryRepositoryProvider;

  private Provider<FareCappingRepository> providesFareCappingRepositoryProvider;

  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  private Provider<NativeAppSupportRepository> providesNativeAppSupportRepositoryProvider;

  private Provider<TransferPassRepository> providesTransferPassRepositoryProvider;

  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  /**
   * This is the scheduler-based shape: repository, thread scheduler, post-execution scheduler,
   * then Application. The arguments are positional, so keep the thread scheduler ahead of the
   * post-execution one when editing. Each call asks appModule for both schedulers again.
   */
  private DeletePaymentMethodUseCase getDeletePaymentMethodUseCase() {
    return new DeletePaymentMethodUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Four of this presenter's arguments are use cases built fresh on this call, so each presenter
   * gets its own set. The network, Google Pay helper and configuration helper come from elsewhere.
   * The argument order must match the Payments.Presenter constructor.
   */
  private Payments.Presenter getPresenter4() {
    return new Payments.Presenter(providesBmNetworkProvider.get(), getDeletePayPalAccountUseCase(), providesGooglePayUtilProvider.get(), getGetPaymentMethodsUseCase(), getGetAcceptedPaymentMethodsUseCase(), getDeletePaymentMethodUseCase(), getConfHelper());
  }

  /**
   * This goes through the presenter factory's static newPresenter rather than a constructor. The
   * arguments follow the factory's order: Rx helper, configuration helper, fare media, fare medium
   * contents, security question checker.
   */
  private ManageCards.Presenter getPresenter5() {
    return ManageCards_Presenter_Factory.newPresenter(providesRxUtilsProvider.get(), getConfHelper(), getGetFareMedia(), getGetFareMediumContents(), getUserSecurityQuestionChecker());
  }

  /**
   * The adapter needs only the configuration helper, which is fetched again for each adapter
   * built.
   */
  private CardHistoryAdapter getCardHistoryAdapter() {
    return new CardHistoryAdapter(getConfHelper());
  }

  /**
   * This has the same four-argument scheduler shape as the payment use cases, but it is fed by the
   * authentication repository.
   */
  private DeleteAccountUseCase getDeleteAccountUseCase() {
    return new DeleteAccountUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The view model gets its own delete-account use case and payment-methods use case, both built
   * just for it. No use case instance is shared with other screens.
   */
  private DeleteAccountViewModel getDeleteAccountViewModel() {
    return new DeleteAccountViewModel(getDeleteAccountUseCase(), getGetPaymentMethodsUseCase(), getConfHelper());
  }

  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(getConfHelper());
  }

  private SendPassUseCase getSendPassUseCase() {
    return new SendPassUseCase(providesSendPassRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Each view model wraps a SendPassUseCase created on the same call.
   */
  private SendPassViewModel getSendPassViewModel() {
    return new SendPassViewModel(getSendPassUseCase());
  }

  /**
   * This is the error-handler shape: repository and ErrorHandler only. No schedulers or
   * Application are passed in.
   */
  private UpdateFareMediumStateUseCase getUpdateFareMediumStateUseCase() {
    return new UpdateFareMediumStateUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
    return new AddPayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private AddPaymentMethodV2UseCase getAddPaymentMethodV2UseCase() {
    return new AddPaymentMethodV2UseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(providesOrderHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The subscription list and cancel use cases both come from providesProvider, each as a separate
   * instance.
   */
  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
    return new CancelSubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CreateWalletUseCase getCreateWalletUseCase() {
    return new CreateWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * This takes BmErrorHandler rather than ErrorHandler. The same holds for the security question,
   * PIN change, institution list, UPass eligibility, store filter and pass transfer use cases.
   */
  private VoucherRedeemUseCase getVoucherRedeemUseCase() {
    return new VoucherRedeemUseCase(providesVoucherRedeemRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Listing and transferring virtual cards use the scheduler shape. The fare medium use cases
   * further down use the error-handler shape, even though they share the same repository.
   */
  private GetAllVirtualCardsUseCase getGetAllVirtualCardsUseCase() {
    return new GetAllVirtualCardsUseCase(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private TransferVirtualCardUseCase getTransferVirtualCardUseCase() {
    return new TransferVirtualCardUseCase(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetNotificationsUseCase getGetNotificationsUseCase() {
    return new GetNotificationsUseCase(providesNotificationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private MarkNotificationAsReadUseCase getMarkNotificationAsReadUseCase() {
    return new MarkNotificationAsReadUseCase(providesNotificationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private RemoveFareMediumUseCase getRemoveFareMediumUseCase() {
    return new RemoveFareMediumUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private TicketHistoryUseCase getTicketHistoryUseCase() {
    return new TicketHistoryUseCase(providesTicketHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetNotificationSettingsUseCase getGetNotificationSettingsUseCase() {
    return new GetNotificationSettingsUseCase(providesNotificationSettingsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private UpdateNotificationPermissionsUseCase getUpdateNotificationPermissionsUseCase() {
    return new UpdateNotificationPermissionsUseCase(providesNotificationSettingsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private NativeAppSupportUseCase getNativeAppSupportUseCase() {
    return new NativeAppSupportUseCase(providesNativeAppSupportRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Fare capping initialisation reads from the manage repository, not from the fare capping
   * repository that getGetFareCappingUseCase uses.
   */
  private GetInitFareCappingUseCase getGetInitFareCappingUseCase() {
    return new GetInitFareCappingUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Reading and updating security questions go through the same repository provider and
   * BmErrorHandler. Each still gets a separate use case instance.
   */
  private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
    return new GetAllSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    return new UpdateSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * The GTFS lookups for origin stops, destination stops, schedules and agencies all read one
   * repository provider. Each call builds a new instance.
   */
  private GetOriginStops getGetOriginStops() {
    return new GetOriginStops(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetDestinationStops getGetDestinationStops() {
    return new GetDestinationStops(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetSchedules getGetSchedules() {
    return new GetSchedules(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetAgenciesUseCase getGetAgenciesUseCase() {
    return new GetAgenciesUseCase(providesGTFSRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * The manage repository backs categories, virtual card creation, card linking, transactions,
   * fare capping initialisation, institutions, UPass eligibility and fare medium autoload.
   */
  private FareMediaCategoriesUseCase getFareMediaCategoriesUseCase() {
    return new FareMediaCategoriesUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
    return new CreateVirtualCardUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return new LinkExistingCardUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private TransactionsUseCase getTransactionsUseCase() {
    return new TransactionsUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Retailer lookups by location and by address both go through the payments repository with
   * ErrorHandler.
   */
  private GetRetailersWithLocationUseCase getGetRetailersWithLocationUseCase() {
    return new GetRetailersWithLocationUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetRetailersWithAddressUseCase getGetRetailersWithAddressUseCase() {
    return new GetRetailersWithAddressUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * PIN change takes BmErrorHandler, while the other authentication use cases built here take
   * ErrorHandler.
   */
  private ChangePinUseCase getChangePinUseCase() {
    return new ChangePinUseCase(providesAuthenticationRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  private IncommBarcodeDetailUseCase getIncommBarcodeDetailUseCase() {
    return new IncommBarcodeDetailUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetFareCappingUseCase getGetFareCappingUseCase() {
    return new GetFareCappingUseCase(providesFareCappingRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private ResetPasswordUseCase getResetPasswordUseCase() {
    return new ResetPasswordUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private ResendVerificationEmailUseCase getResendVerificationEmailUseCase() {
    return new ResendVerificationEmailUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetOAuthTokenUseCase getGetOAuthTokenUseCase() {
    return new GetOAuthTokenUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private RegisterNewUserUseCase getRegisterNewUserUseCase() {
    return new RegisterNewUserUseCase(providesAuthenticationRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetAutoLoadConfigUseCase getGetAutoLoadConfigUseCase() {
    return new GetAutoLoadConfigUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private TransferBalanceUseCase getTransferBalanceUseCase() {
    return new TransferBalanceUseCase(providesFareMediumRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private GetInstitutionListUseCase getGetInstitutionListUseCase() {
    return new GetInstitutionListUseCase(manageRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  private VerifyUPassEligibilityUseCase getVerifyUPassEligibilityUseCase() {
    return new VerifyUPassEligibilityUseCase(manageRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(providesStoreFiltersRepositoryProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * This is the only error-handler-based use case that also receives the Application. It is passed
   * third, after BmErrorHandler.
   */
  private TransferPassUseCase getTransferPassUseCase() {
    return new TransferPassUseCase(providesTransferPassRepositoryProvider.get(), bmErrorHandlerProvider.get(), providesApplicationProvider.get());
  }

  /**
   * The fare medium autoload get, save, update and delete use cases use the manage repository. The
   * wallet autoload use cases below go through the payments repository instead.
   */
  private GetAutoloadForFareMediumUseCase getGetAutoloadForFareMediumUseCase() {
    return new GetAutoloadForFareMediumUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private SaveFareMediumAutoloadUseCase getSaveFareMediumAutoloadUseCase() {
    return new SaveFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private UpdateFareMediumAutoloadUseCase getUpdateFareMediumAutoloadUseCase() {
    return new UpdateFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private DeleteFareMediumAutoloadUseCase getDeleteFareMediumAutoloadUseCase() {
    return new DeleteFareMediumAutoloadUseCase(manageRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  /**
   * Wallet autoload reads and writes through the payments repository with ErrorHandler and no
   * schedulers.
   */
  private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
    return new GetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }

  private SaveAutoLoadForWalletUseCase getSaveAutoLoadForWalletUseCase() {
    return new SaveAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), provideErrorHandlerProvider.get());
  }
}
