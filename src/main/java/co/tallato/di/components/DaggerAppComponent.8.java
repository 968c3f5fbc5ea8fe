package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_payment_card.AddPaymentCardViewModel;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel_Factory;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.manage_pin.ManagePinViewModel_Factory;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel_Factory;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.authentication.signin.SignInViewModel_Factory;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.autoload.AutoloadViewModel_Factory;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersViewModel;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.card_history.CardHistoryViewModel_Factory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_Factory;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_Factory;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.init_fare_capping.InitFareCappingViewModel_Factory;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_Factory;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel_Factory;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel_Factory;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel_Factory;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel_Factory;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.manage.upass.UPassValidationViewModel;
import co.tallato.menu.MenuViewModel;
import co.tallato.menu.MenuViewModel_Factory;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_Factory;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_Factory;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_Factory;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.rewards.velocia.VelociaRewardsViewModel;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.schedules.SchedulesViewModel_Factory;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_Factory;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_Factory;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_Factory;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel_Factory;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_balance.TransferBalanceViewModel;
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.TicketHistoryViewModel;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.userphoto.AccountPhotoViewModel_Factory;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.voucher_redeem.VoucherRedeemViewModel_Factory;

import javax.inject.Provider;

/**
 * Implements AppComponent by wiring each screen's dependencies by hand. Fragments receive fields
 * through the inject(...) overloads, and view models are built and returned by the
 * get...ViewModel() methods. Callers are expected to go through AppComponent rather than construct
 * these objects themselves.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider.get() call may return a shared or a fresh object depending on how the binding
     * is scoped. Code here calls get() at every use and does not cache the result, so changing a
     * binding's scope changes how many instances callers see.
     */
    private Provider<RxEventBus> rxEventBusProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<RxUtils> providesRxUtilsProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<BMNetwork> providesBmNetworkProvider;

    private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

    private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

    private Provider<TutorialManager> tutorialManagerProvider;

    private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

    private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

    private Provider<GetUserPhoto> getUserPhotoProvider;

    private Provider<SetUserPhoto> setUserPhotoProvider;

    /**
     * Fragments are created by the Android framework, not by this component, so they cannot take
     * dependencies through a constructor. These overloads fill their fields after creation, and
     * each one only forwards to the matching private helper.
     */
    @Override
    public void inject(SignInFragment signInFragment) {
        injectSignInFragment(signInFragment);
    }

    @Override
    public void inject(TransferBalanceFragment transferBalanceFragment) {
        injectTransferBalanceFragment(transferBalanceFragment);
    }

    @Override
    public void inject(UPassValidationFragment uPassValidationFragment) {
        injectUPassValidationFragment(uPassValidationFragment);
    }

    @Override
    public void inject(VelociaRewardsFragment velociaRewardsFragment) {
        injectVelociaRewardsFragment(velociaRewardsFragment);
    }

    @Override
    public AddPaymentMethodsViewModel getAddPaymentMethodsViewModel() {
        // Constructs a new view model on every call. Keeping one instance across configuration
        // changes is up to the caller, for example a ViewModelProvider factory.
        return new AddPaymentMethodsViewModel(getConfHelper(), getGetPayPalTokenUseCase(), getAddPayPalAccountUseCase(), getAddPaymentMethodV2UseCase());
    }

    @Override
    public OrderHistoryViewModel getOrderHistoryViewModel() {
        return new OrderHistoryViewModel(getOrderHistoryUseCase());
    }

    @Override
    public SubscriptionsViewModel getSubscriptionsViewModel() {
        return new SubscriptionsViewModel(getSubscriptionsUseCase(),getCancelSubscriptionsUseCase());
    }

    @Override
    public AddWalletViewModel getAddWalletViewModel() {
        return new AddWalletViewModel(getCreateWalletUseCase());
    }

    @Override
    public VoucherRedeemViewModel getVoucherRedeemViewModel() {
        // Two-phase creation: the factory passes constructor arguments first, and the inject
        // helper then sets any member fields on the returned instance. The view model's
        // constructor therefore cannot rely on the injected fields, because they are still unset
        // at that point.
        return injectVoucherRedeemViewModel(VoucherRedeemViewModel_Factory.newVoucherRedeemViewModel(getVoucherRedeemUseCase()));
    }

    @Override
    public TransferVirtualCardViewModel getTransferVirtualCardViewModel() {
        return new TransferVirtualCardViewModel(getGetAllVirtualCardsUseCase(), getTransferVirtualCardUseCase());
    }

    @Override
    public NotificationViewModel getNotificationViewModel() {
        // The application and analytics adapter come from providers, while the remaining arguments
        // come from getter methods. The argument order must follow the NotificationViewModel
        // constructor's parameter order.
        return new NotificationViewModel(getConfHelper(), providesApplicationProvider.get(), getGetNotificationsUseCase(), getMarkNotificationAsReadUseCase(), providesAnalyticsHandlerProvider.get());
    }

    @Override
    public BlockUnblockCardViewModel getBlockUnblockCardViewModel() {
        return injectBlockUnblockCardViewModel(BlockUnblockCardViewModel_Factory.newBlockUnblockCardViewModel());
    }

    @Override
    public RemovePhysicalFareMediumViewModel getRemovePhysicalFareMediumViewModel() {
        return injectRemovePhysicalFareMediumViewModel(RemovePhysicalFareMediumViewModel_Factory.newRemovePhysicalFareMediumViewModel(getRemoveFareMediumUseCase(), getConfHelper()));
    }

    @Override
    public TicketHistoryViewModel getTicketHistoryViewModel() {
        return new TicketHistoryViewModel(getTicketHistoryUseCase(), getResendReceiptUseCase());
    }

    @Override
    public AddPaymentCardViewModel getAddPaymentCardViewModel() {
        return new AddPaymentCardViewModel(getConfHelper(), getAddPaymentMethodV2UseCase(), providesBmNetworkProvider.get());
    }

    @Override
    public NotificationSettingsViewModel getNotificationSettingsViewModel() {
        return injectNotificationSettingsViewModel(NotificationSettingsViewModel_Factory.newNotificationSettingsViewModel());
    }

    @Override
    public NativeAppSupportViewModel getNativeAppSupportViewModel() {
        return injectNativeAppSupportViewModel(NativeAppSupportViewModel_Factory.newNativeAppSupportViewModel());
    }

    @Override
    public InitFareCappingViewModel getInitFareCappingViewModel() {
        return injectInitFareCappingViewModel(InitFareCappingViewModel_Factory.newInitFareCappingViewModel(getGetInitFareCappingUseCase()));
    }

    @Override
    public SecurityQuestionSettingViewModel getSecurityQuestionSettingViewModel() {
        return injectSecurityQuestionSettingViewModel(SecurityQuestionSettingViewModel_Factory.newSecurityQuestionSettingViewModel(getUserSecurityQuestionUseCase(), getGetAllSecurityQuestionUseCase(), getUpdateSecurityQuestionUseCase(), getConfHelper()));
    }

    @Override
    public SecurityQuestionSignUpViewModel getSecurityQuestionSignUpViewModel() {
        return injectSecurityQuestionSignUpViewModel(SecurityQuestionSignUpViewModel_Factory.newSecurityQuestionSignUpViewModel(getGetAllSecurityQuestionUseCase(), getConfHelper()));
    }

    @Override
    public AccountPhotoViewModel getAccountPhotoViewModel() {
        // The photo use cases come from providers rather than getter methods. How many
        // AccountPhotoViewModel instances share them depends on the providers' scope.
        return injectAccountPhotoViewModel(AccountPhotoViewModel_Factory.newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get()));
    }

    @Override
    public SchedulesViewModel getSchedulesViewModel() {
        return injectSchedulesViewModel(SchedulesViewModel_Factory.newSchedulesViewModel(getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
    }

    @Override
    public CreateVirtualCardViewModel getCreateVirtualCardViewModel() {
        return injectCreateVirtualCardViewModel(CreateVirtualCardViewModel_Factory.newCreateVirtualCardViewModel(getFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase()));
    }

    @Override
    public LinkExistingCardViewModel getLinkExistingCardViewModel() {
        return injectLinkExistingCardViewModel(LinkExistingCardViewModel_Factory.newLinkExistingCardViewModel(getLinkExistingCardUseCase()));
    }

    @Override
    public CardHistoryViewModel getCardHistoryViewModel() {
        return injectCardHistoryViewModel(CardHistoryViewModel_Factory.newCardHistoryViewModel(getTransactionsUseCase()));
    }

    @Override
    public SelectRetailerViewModel getSelectRetailerViewModel() {
        return injectSelectRetailerViewModel(SelectRetailerViewModel_Factory.newSelectRetailerViewModel());
    }

    @Override
    public ManagePinViewModel getManagePinViewModel() {
        return injectManagePinViewModel(ManagePinViewModel_Factory.newManagePinViewModel(getChangePinUseCase()));
    }

    @Override
    public ReceiptViewModel getReceiptViewModel() {
        return injectReceiptViewModel(ReceiptViewModel_Factory.newReceiptViewModel());
    }

    @Override
    public FareCappingViewModel getFareCappingViewModel() {
        return injectFareCappingViewModel(FareCappingViewModel_Factory.newFareCappingViewModel());
    }

    @Override
    public ForgotPasswordViewModel getForgotPasswordViewModel() {
        return injectForgotPasswordViewModel(ForgotPasswordViewModel_Factory.newForgotPasswordViewModel(getResetPasswordUseCase(), getConfHelper()));
    }

    @Override
    public SignInViewModel getSignInViewModel() {
        // The repositories are fetched from their providers on each call, so every new
        // SignInViewModel receives whatever get() returns at that moment.
        return injectSignInViewModel(SignInViewModel_Factory.newSignInViewModel(getGetNotificationsUseCase(), getResendVerificationEmailUseCase(), getGetOAuthTokenUseCase(), providesIdentifiersRepositoryProvider.get(), providesUserAccountRepositoryProvider.get()));
    }

    @Override
    public SignUpViewModel getSignUpViewModel() {
        return injectSignUpViewModel(SignUpViewModel_Factory.newSignUpViewModel(getResendVerificationEmailUseCase(), getRegisterNewUserUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), providesUserAccountRepositoryProvider.get()));
    }

    @Override
    public TransferBalanceViewModel getTransferBalanceViewModel() {
        return new TransferBalanceViewModel(getGetFareMedia(), getGetAutoLoadConfigUseCase(), getTransferBalanceUseCase());
    }

    @Override
    public UPassValidationViewModel getUPassValidationViewModel() {
        return new UPassValidationViewModel(getGetInstitutionListUseCase(), getVerifyUPassEligibilityUseCase());
    }

    @Override
    public StoreFiltersViewModel getStoreFiltersViewModel() {
        return new StoreFiltersViewModel(getStoreFilterUseCase());
    }

    @Override
    public SettingsViewModel getSettingsViewModel() {
        return injectSettingsViewModel(SettingsViewModel_Factory.newSettingsViewModel());
    }

    @Override
    public AvailablePassesViewModel getAvailablePassViewModel() {
        return injectAvailablePassesViewModel(AvailablePassesViewModel_Factory.newAvailablePassesViewModel(getConfHelper()));
    }

    @Override
    public MenuViewModel getMenuViewModel() {
        return injectMenuViewModel(MenuViewModel_Factory.newMenuViewModel());
    }

    @Override
    public TicketStorageViewModel getTicketStorageViewModel() {
        return injectTicketStorageViewModel(TicketStorageViewModel_Factory.newTicketStorageViewModel(getTransferPassUseCase(), providesBmNetworkProvider.get(), providesAnalyticsHandlerProvider.get()));
    }

    @Override
    public AutoloadViewModel getAutoloadViewModel() {
        // Arguments are positional, so their order must match the AutoloadViewModel constructor's
        // 14 parameters exactly. Reordering two arguments of the same type would still compile but
        // would swap their values.
        return injectAutoloadViewModel(AutoloadViewModel_Factory.newAutoloadViewModel(getGetPaymentMethodsUseCase(), getGetAutoloadForFareMediumUseCase(), getSaveFareMediumAutoloadUseCase(), getUpdateFareMediumAutoloadUseCase(), getDeleteFareMediumAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSaveAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase(), getAutoLoadConfigurationUseCase(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), getConfHelper(), getGetAcceptedPaymentMethodsUseCase()));
    }

    @Override
    public VelociaRewardsViewModel getVelociaRewardsViewModel() {
        return new VelociaRewardsViewModel(getVelociaLoginUseCase());
    }

    @Override
    public void inject(UnattachedPassListFragment unattachedPassListFragment) {
        injectUnattachedPassListFragment(unattachedPassListFragment);
    }

    @Override
    public UnAttachedPassListViewModel getUnAttachedPassListViewModel() {
        return injectUnAttachedPassListViewModel(UnAttachedPassListViewModel_Factory.newUnAttachedPassListViewModel(getGetUnattachedPassesUseCase()));
    }

    @Override
    public void inject(FareMediumListToAttachPassFragment fareMediumListToAttachPassFragment) {
        injectFareMediumListToAttachPassFragment(fareMediumListToAttachPassFragment);
    }

    @Override
    public FareMediumListToAttachPassViewModel getFareMediumListToAttachPassViewModel() {
        return injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel_Factory.newFareMediumListToAttachPassViewModel(getGetFareMedia(), getAttachPassesUseCase()));
    }

    /**
     * Sets the member fields of a view holder that was built elsewhere and returns the same
     * instance, so the call can wrap a constructor expression.
     */
    private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
        RowViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
        return instance;
    }

    /**
     * Fills the presenter's injectable fields one by one after it has been constructed. The
     * presenter must not use any of them before this method returns. The returned object is the
     * instance that was passed in, not a copy.
     */
    private UseTickets.Presenter injectPresenter(UseTickets.Presenter instance) {
        UseTickets_Presenter_MembersInjector.injectResendReceiptUseCase(instance, getResendReceiptUseCase());
        UseTickets_Presenter_MembersInjector.injectTransferPassUseCaseV1(instance, getTransferPassUseCaseV1());
        UseTickets_Presenter_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
        UseTickets_Presenter_MembersInjector.injectConfHelper(instance, getConfHelper());
        UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(instance, getGetUnreadNotificationsCount());
        UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getGetFareMedia());
        UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(instance, getGetFareMediumContents());
        // The photo-status use case, event bus, shared preferences and analytics adapter come from
        // providers. The other dependencies come from this component's getter methods.
        UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
        UseTickets_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
        UseTickets_Presenter_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        UseTickets_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTickets_Presenter_MembersInjector.injectCreditPassUseCase(instance, getCreditPassUseCase());
        return instance;
    }

    /**
     * Fields declared on BaseMvpFragment are set first, then the ones declared on the fragment
     * itself. The same order applies in injectUseTicketsActiveFragment.
     */
    private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(UseTicketsAvailableFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        // The subclass keeps its own conf helper field, separate from the one in BaseMvpFragment.
        // getConfHelper() is called once for each field, so whether both fields hold the same
        // object depends on that method.
        UseTicketsAvailableFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        // Each injection asks getPresenter() for the presenter. Whether the available and active
        // fragments end up sharing one presenter depends on that method.
        UseTicketsAvailableFragment_MembersInjector.injectPresenter(instance, getPresenter());
        UseTicketsAvailableFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTicketsAvailableFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        // The tutorial manager comes from its provider when the fragment is injected. If the
        // fragment is injected again, the field is overwritten with whatever get() returns then.
        UseTicketsAvailableFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
        UseTicketsAvailableFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    private UseTicketsActiveFragment injectUseTicketsActiveFragment(UseTicketsActiveFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        // As with the available-tickets fragment, the conf helper is fetched again for this
        // class's own field after the base class's field has been set.
        UseTicketsActiveFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
        UseTicketsActiveFragment_MembersInjector.injectPresenter(instance, getPresenter());
        UseTicketsActiveFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
        UseTicketsActiveFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        UseTicketsActiveFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
        return instance;
    }
}
