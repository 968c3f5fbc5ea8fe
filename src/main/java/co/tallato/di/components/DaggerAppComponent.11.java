package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment_MembersInjector;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_payment_card.AddPaymentCardFragment_MembersInjector;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletFragment_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.signin.SignInFragment_MembersInjector;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment_MembersInjector;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.CardDetailsAdapter_MembersInjector;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.nativeappsupport.NativeAppSupportFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryFragment_MembersInjector;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment_MembersInjector;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketDetailsFragment_MembersInjector;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.TicketHistoryFragment_MembersInjector;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;

import javax.inject.Provider;

/**
 * Component that fills the members of fragments, view models and helpers. Each inject method
 * writes into the passed instance and returns that same instance, so callers can chain or return
 * it directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly by every view model injector to get its coroutine scopes, so it must be set
   * before any of those injectors run; otherwise the module calls receive null.
   */
  private UiModule uiModule;

  /**
   * Provider fields are read on every injection rather than once, so every injector depends on
   * them being assigned first.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  /**
   * Base-class members go in before subclass members, matching the class chain from base fragment
   * down to this fragment. Keep that order when adding fields.
   */
  private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    CardHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    // The adapter is built through a getter on each injection, not taken from a provider field.
    CardHistoryFragment_MembersInjector.injectCardHistoryAdapter(instance, getCardHistoryAdapter());
    return instance;
  }

  private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AutoloadFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Three levels are filled here, from the base fragment through the info-menu base to this
   * fragment, each injector covering only the members its class declares.
   */
  private InitFareCappingFragment injectInitFareCappingFragment(InitFareCappingFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    // Only fragments that pass through the info-menu base receive shared preferences by this
    // route.
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    InitFareCappingFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * An adapter, not a fragment, so it takes the configuration helper through its own injector and
   * gets no RxUtils.
   */
  private CardDetailsAdapter injectCardDetailsAdapter(CardDetailsAdapter instance) {
    CardDetailsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    CardDetailsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * The comparator's ordering can depend on the injected configuration helper, so sort only after
   * this has run.
   */
  private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
      PaymentMethodOrderComparator instance) {
    PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private AddPaymentMethodsFragment injectAddPaymentMethodsFragment(
      AddPaymentMethodsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddPaymentMethodsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
    EmailIntentBuilder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    OrderHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ListSubscriptionsFragment injectListSubscriptionsFragment(
      ListSubscriptionsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(
      RatingAndFeedBackHelper instance) {
    RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Every view model injector sets the same three base members: the application and two coroutine
   * scopes taken straight from the module.
   */
  private SecurityQuestionSignUpViewModel injectSecurityQuestionSignUpViewModel(
      SecurityQuestionSignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    // The module method is called on each injection and no provider field holds its result, so
    // whether two view models share a scope depends on the module alone.
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SecurityQuestionSettingViewModel injectSecurityQuestionSettingViewModel(
      SecurityQuestionSettingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SecurityQuestionSignUpFragment injectSecurityQuestionSignUpFragment(
      SecurityQuestionSignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    // The view model comes from a getter on this component, not from the fragment's own lifecycle,
    // so the fragment keeps whatever instance this call returns.
    DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
    DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
    return instance;
  }

  private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
      SecurityQuestionBaseFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddWalletFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    VoucherRedeemFragment_MembersInjector.injectPreference(instance, providesSharedPreferencesProvider.get());
    VoucherRedeemFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * A dialog outside the base fragment chain: it receives no configuration helper or RxUtils, only
   * its view model, the event bus and analytics.
   */
  private SendTicketToUserDialog injectSendTicketToUserDialog(SendTicketToUserDialog instance) {
    SendTicketToUserDialog_MembersInjector.injectSendPassViewModel(instance, getSendPassViewModel());
    // The event bus comes from its own provider. Whether the dialog and other listeners share one
    // bus depends on how that provider was built.
    SendTicketToUserDialog_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    SendTicketToUserDialog_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private AddPaymentCardFragment injectAddPaymentCardFragment(AddPaymentCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    AddPaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    // This fragment is the only one here that needs the asset parser.
    AddPaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    return instance;
  }

  /**
   * The base view model members are set before the use case, following the class chain from base
   * to subclass.
   */
  private BlockUnblockCardViewModel injectBlockUnblockCardViewModel(
      BlockUnblockCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  private TicketHistoryFragment injectTicketHistoryFragment(TicketHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private TicketDetailsFragment injectTicketDetailsFragment(TicketDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TicketDetailsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private TransferVirtualCardFragment injectTransferVirtualCardFragment(
      TransferVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    TransferVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NativeAppSupportFragment injectNativeAppSupportFragment(
      NativeAppSupportFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    NativeAppSupportFragment_MembersInjector.injectNativeAppSupportViewModel(instance, getNativeAppSupportViewModel());
    return instance;
  }

  private BlockUnblockCardFragment injectBlockUnblockCardFragment(BlockUnblockCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BlockUnblockCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Covers view models that need only the base members; subclasses with extra fields use their own
   * injector above.
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SelectRetailerFragment injectSelectRetailerFragment(SelectRetailerFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private ManagePinFragment injectManagePinFragment(ManagePinFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private ManageCardActionFragment injectManageCardActionFragment(
      ManageCardActionFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private RetailerDetailsFragment injectRetailerDetailsFragment(
      RetailerDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private FareCappingFragment injectFareCappingFragment(FareCappingFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private TransferBalanceFragment injectTransferBalanceFragment(TransferBalanceFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  private UPassValidationFragment injectUPassValidationFragment(
      UPassValidationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    return instance;
  }

  /**
   * Follows the MVP base rather than the MVVM base. Here RxUtils is set before the configuration
   * helper, the reverse of the MVVM fragments. The two are independent members, so the order does
   * not change the result.
   */
  private VelociaRewardsFragment injectVelociaRewardsFragment(VelociaRewardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private VoucherRedeemViewModel injectVoucherRedeemViewModel(VoucherRedeemViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Gets the same update-state use case as BlockUnblockCardViewModel, set through that class's
   * injector, so a change to that injector affects both.
   */
  private RemovePhysicalFareMediumViewModel injectRemovePhysicalFareMediumViewModel(
      RemovePhysicalFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // A fresh use case is requested from the getter for this instance and is not shared with an
    // existing block or unblock view model.
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }
}
