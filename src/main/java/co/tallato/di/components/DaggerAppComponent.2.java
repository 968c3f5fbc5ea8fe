package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.authentication.account_management.AccountManagementViewModel;
import co.tallato.authentication.change_password.ChangePasswordViewModel;
import co.tallato.authentication.voucher_code.VoucherCode;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.local.UserPhotoDbHelper;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.di.modules.UiModule;
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents_Factory;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase_Factory;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.ResendReceiptRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart.AcceptPaymentPresenter_Factory;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelect_Presenter_Factory;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTickets_Presenter_Factory;

import javax.inject.Provider;

/**
 * Wires the app's object graph: each getter below builds a fresh object from the providers and
 * modules held in these fields. Nothing is cached in the getters, so two calls return two distinct
 * objects, even where their inputs are shared.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Modules are kept as plain fields because several getters call their methods directly on every
   * request instead of going through a Provider.
   */
  private AppModule appModule;

  private ConfigModule configModule;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<AssetParser> assetParserProvider;

  private UserAccountDbHelper_Factory userAccountDbHelperProvider;

  private Provider<UserAccountDaoImpl> userAccountDaoImplProvider;

  private Provider<UserAccountLocalEntityStoreImpl> userAccountLocalEntityStoreImplProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;

  private UiModule uiModule;

  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreImplProvider;

  private Provider<UserPhotoDbHelper> userPhotoDbHelperProvider;

  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImplProvider;

  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImplProvider;

  private Provider<SetUserPhoto> setUserPhotoProvider;

  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryImplProvider;

  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreImplProvider;

  private Provider<BmErrorHandler> bmErrorHandlerProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<DiscountRepository> providesDiscountRepositoryProvider;

  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  private Provider<PassesRepository> providesPassesRepositoryProvider;

  private Provider<CreditPassRepository> providesCreditPassRepositoryProvider;

  private Provider<VoucherRedeemRemoteEntityStore> providesVoucherRedeemRemoteEntityStoreProvider;

  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  private Provider<ResendReceiptRepository> providesResendReceiptRepositoryProvider;

  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory resendReceiptRemoteRemoteEntityStoreImplProvider;

  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryImplProvider;

  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreImplProvider;

  private SendPassRepositoryImpl_Factory sendPassRepositoryImplProvider;

  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreImplProvider;

  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplProvider;

  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreImplProvider;

  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplProvider;

  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreImplProvider;

  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreImplProvider;

  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  private Provider<TutorialManager> tutorialManagerProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  /**
   * The only way to build this class is through Builder, so every field is set up by the two
   * initialize passes before any getter can run.
   */
  private DaggerAppComponent(Builder builder) {
    // initialize runs before initialize2. Every getter reads these fields, so none of them may be
    // called from inside either pass before the field it needs has been set.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a new Builder. Building from it yields a separate component with its own
   * providers.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * The module method runs on every call with the current context and asset parser. Whether
   * callers share one ConfHelper depends only on what that method returns.
   */
  private ConfHelper getConfHelper() {
    return ConfigModule_ProvideConfHelperFactory.proxyProvideConfHelper(configModule, providesContextProvider.get(), assetParserProvider.get());
  }

  /**
   * Most use cases here take the same four arguments in this order: repository, the scheduler the
   * work runs on, the scheduler results come back on, and the Application. The two schedulers are
   * asked of appModule on each call, not held in a Provider.
   */
  private ResendReceiptUseCase getResendReceiptUseCase() {
    return new ResendReceiptUseCase(providesResendReceiptRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private TransferPassUseCaseV1 getTransferPassUseCaseV1() {
    return new TransferPassUseCaseV1(providesPassesRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetUnreadNotificationsCount getGetUnreadNotificationsCount() {
    return new GetUnreadNotificationsCount(providesNotificationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetFareMedia getGetFareMedia() {
    return GetFareMedia_Factory.newGetFareMedia(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetFareMediumContents getGetFareMediumContents() {
    return GetFareMediumContents_Factory.newGetFareMediumContents(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Unlike the other use cases, this one gets only its repository and the error handler, with no
   * schedulers or Application.
   */
  private UserSecurityQuestionUseCase getUserSecurityQuestionUseCase() {
    return new UserSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), bmErrorHandlerProvider.get());
  }

  /**
   * Builds a new UserSecurityQuestionUseCase and a new ConfHelper each time, so checkers never
   * share those two objects.
   */
  private UserSecurityQuestionChecker getUserSecurityQuestionChecker() {
    return new UserSecurityQuestionChecker(getUserSecurityQuestionUseCase(), getConfHelper());
  }

  private CreditPassUseCase getCreditPassUseCase() {
    return new CreditPassUseCase(providesCreditPassRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The presenter is created with no constructor arguments, and its dependencies are set
   * afterwards by injectPresenter. It is only usable once that call returns.
   */
  private UseTickets.Presenter getPresenter() {
    return injectPresenter(UseTickets_Presenter_Factory.newPresenter());
  }

  private GetAcceptedPaymentMethodsUseCase getGetAcceptedPaymentMethodsUseCase() {
    return new GetAcceptedPaymentMethodsUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Besides the usual four arguments, this use case also receives the network client, passed last.
   */
  private PurchaseOrderUseCase getPurchaseOrderUseCase() {
    return PurchaseOrderUseCase_Factory.newPurchaseOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), providesBmNetworkProvider.get());
  }

  private MakePaymentUseCase getMakePaymentUseCase() {
    return new MakePaymentUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The MakePaymentUseCase given here is built just for this object. It is not the one handed to
   * CardPurchaseUseCase or to AcceptPaymentPresenter.
   */
  private GetPaymentUrlUseCase getGetPaymentUrlUseCase() {
    return new GetPaymentUrlUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getMakePaymentUseCase());
  }

  private CreateOrderUseCase getCreateOrderUseCase() {
    return new CreateOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Gets its own new CreateOrderUseCase and MakePaymentUseCase, so the order and payment steps it
   * chains never share state with the copies built for other callers.
   */
  private CardPurchaseUseCase getCardPurchaseUseCase() {
    return new CardPurchaseUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getCreateOrderUseCase(), getMakePaymentUseCase(), providesBmNetworkProvider.get());
  }

  private GetPayPalTokenUseCase getGetPayPalTokenUseCase() {
    return new GetPayPalTokenUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private ApplyPromoCodeUseCase getApplyPromoCodeUseCase() {
    return new ApplyPromoCodeUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetPaymentMethodsUseCase getGetPaymentMethodsUseCase() {
    return new GetPaymentMethodsUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetWalletLoadMoneyConfigUseCase getGetWalletLoadMoneyConfigUseCase() {
    return new GetWalletLoadMoneyConfigUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private DiscountCalculationUseCase getDiscountCalculationUseCase() {
    return new DiscountCalculationUseCase(providesDiscountRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Arguments are positional and must stay in the factory's parameter order. There are fifteen,
   * and several share a type family, such as the use cases that take ProductRepository, so a swap
   * would not stand out. Every use case listed is new per presenter, and getCreateOrderUseCase
   * runs twice in this one call, once directly and once inside getCardPurchaseUseCase. The
   * presenter and its card purchase flow therefore hold different CreateOrderUseCase instances.
   */
  private AcceptPaymentPresenter getAcceptPaymentPresenter() {
    return AcceptPaymentPresenter_Factory.newAcceptPaymentPresenter(getConfHelper(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), providesGooglePayUtilProvider.get(), getPurchaseOrderUseCase(), getGetPaymentUrlUseCase(), getCardPurchaseUseCase(), getCreateOrderUseCase(), getGetPayPalTokenUseCase(), getGetAcceptedPaymentMethodsUseCase(), getApplyPromoCodeUseCase(), getGetPaymentMethodsUseCase(), getGetWalletLoadMoneyConfigUseCase(), rxEventBusProvider.get(), getDiscountCalculationUseCase());
  }

  /**
   * Unlike getPresenter, this presenter receives the network client and event bus through its
   * constructor, then still goes through injectPresenter2 before being returned.
   */
  private MultiSelect.Presenter getPresenter2() {
    return injectPresenter2(MultiSelect_Presenter_Factory.newPresenter(providesBmNetworkProvider.get(), rxEventBusProvider.get()));
  }

  private ChangePasswordUseCase getChangePasswordUseCase() {
    return new ChangePasswordUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The view model gets a fresh ConfHelper and a fresh ChangePasswordUseCase per call.
   */
  private ChangePasswordViewModel getChangePasswordViewModel() {
    return new ChangePasswordViewModel(getConfHelper(), getChangePasswordUseCase());
  }

  private UpdateUser getUpdateUser() {
    return new UpdateUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetUser getGetUser() {
    return new GetUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * UpdateUser and GetUser are built separately but from the same authentication repository
   * provider, passed in that order after ConfHelper.
   */
  private AccountManagementViewModel getAccountManagementViewModel() {
    return new AccountManagementViewModel(getConfHelper(), getUpdateUser(), getGetUser());
  }

  private SubmitVoucherCode getSubmitVoucherCode() {
    return new SubmitVoucherCode(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built with a plain constructor and no follow-up injection step. Everything it needs must
   * therefore arrive through these three arguments.
   */
  private VoucherCode.Presenter getPresenter3() {
    return new VoucherCode.Presenter(getConfHelper(), providesRxUtilsProvider.get(), getSubmitVoucherCode());
  }

  private DeletePayPalAccountUseCase getDeletePayPalAccountUseCase() {
    return new DeletePayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

}
