/*
 * Declares the app's Dagger object graph: the eight listed modules supply bindings, and Dagger
 * generates this interface's implementation at compile time. Each inject overload takes an object
 * that something other than Dagger constructed and assigns its @Inject fields and methods from the
 * graph, so it must run before that object reads them. Each get method returns a fully built view
 * model, so a caller needs no knowledge of its dependencies. @Singleton bindings last as long as
 * the component instance and are shared only among callers that reuse that one instance.
 */
package co.tallato.di.components

import co.tallato.CustomerMobileApp
import co.tallato.MainActivity
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.add_payment_card.AddPaymentCardFragment
import co.tallato.add_payment_card.AddPaymentCardViewModel
import co.tallato.add_wallet.AddWalletFragment
import co.tallato.add_wallet.AddWalletViewModel
import co.tallato.appnotification.NotificationDetailFragmentNew
import co.tallato.appnotification.NotificationFragment
import co.tallato.appnotification.NotificationViewModel
import co.tallato.appnotification.NotificationsAdapter
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel
import co.tallato.authentication.manage_pin.ManagePinFragment
import co.tallato.authentication.manage_pin.ManagePinViewModel
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.sign_up.SignUpViewModel
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.signin.SignInViewModel
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.autoload.AutoloadFragment
import co.tallato.autoload.AutoloadViewModel
import co.tallato.base.BaseViewModel
import co.tallato.base.MasterActivity
import co.tallato.base.NavigationMenuAdapter
import co.tallato.base.ToolbarActivity
import co.tallato.buy_tickets.BuyProductsAdapter
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsActivityFragment
import co.tallato.buy_tickets.BuyTicketsAdapter
import co.tallato.buy_tickets.BuyTicketsPresenter
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersAdapter
import co.tallato.buy_tickets.filters.StoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersViewModel
import co.tallato.card_history.CardHistoryFragment
import co.tallato.card_history.CardHistoryViewModel
import co.tallato.di.modules.ApiModule
import co.tallato.di.modules.AppModule
import co.tallato.di.modules.ConfigModule
import co.tallato.di.modules.LocalEntityStoreModule
import co.tallato.di.modules.NetworkModule
import co.tallato.di.modules.RemoteEntityStoreModule
import co.tallato.di.modules.RepositoryModule
import co.tallato.di.modules.UiModule
import co.tallato.fare_capping.FareCappingFragment
import co.tallato.fare_capping.FareCappingViewModel
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate
import co.tallato.formly.adapterdelegates.DatePickerFragment
import co.tallato.helpers.EmailIntentBuilder
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.incomm.SelectRetailerFragment
import co.tallato.incomm.SelectRetailerViewModel
import co.tallato.incomm.retailer_details.RetailerDetailsFragment
import co.tallato.init_fare_capping.InitFareCappingFragment
import co.tallato.init_fare_capping.InitFareCappingViewModel
import co.tallato.manage.CardDetailsAdapter
import co.tallato.manage.ManageCardActionFragment
import co.tallato.manage.ManageCardsFragment
import co.tallato.manage.available_passes.AvailablePassesFragment
import co.tallato.manage.available_passes.AvailablePassesViewModel
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumViewModel
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel
import co.tallato.manage.unattach_passes.UnattachedPassListFragment
import co.tallato.manage.upass.UPassValidationFragment
import co.tallato.manage.upass.UPassValidationViewModel
import co.tallato.menu.MenuAdapter
import co.tallato.menu.MenuFragment
import co.tallato.menu.MenuViewModel
import co.tallato.nativeappsupport.NativeAppSupportFragment
import co.tallato.nativeappsupport.NativeAppSupportViewModel
import co.tallato.notification_settings.NotificationSettingsFragment
import co.tallato.notification_settings.NotificationSettingsGroupAdapter
import co.tallato.notification_settings.NotificationSettingsItemAdapter
import co.tallato.notification_settings.NotificationSettingsViewModel
import co.tallato.payment_methods.PaymentMethodOrderComparator
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.payment_methods.PaymentMethodsFragment
import co.tallato.payment_methods.PaymentMethodsPresenter
import co.tallato.payment_methods.PaymentsFragment
import co.tallato.product_details.ProductDetailsActivity
import co.tallato.product_details.ProductDetailsActivityFragment
import co.tallato.purchase_history.OrderHistoryFragment
import co.tallato.purchase_history.OrderHistoryViewModel
import co.tallato.receipt.CardsPaidWithAdapter
import co.tallato.receipt.ReceiptFragment
import co.tallato.receipt.ReceiptPassAdapter
import co.tallato.receipt.ReceiptViewModel
import co.tallato.rewards.velocia.VelociaRewardsFragment
import co.tallato.rewards.velocia.VelociaRewardsViewModel
import co.tallato.schedules.OriginDestinationSpinnerAdapter
import co.tallato.schedules.SchedulesActivityFragment
import co.tallato.schedules.SchedulesViewModel
import co.tallato.securityquestion.UserSecurityQuestionChecker
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel
import co.tallato.settings.SettingsFragment
import co.tallato.settings.SettingsViewModel
import co.tallato.settings.menu.SettingsMenuAdapter
import co.tallato.shopping_cart.AcceptPaymentActivity
import co.tallato.shopping_cart.AcceptPaymentFragment
import co.tallato.shopping_cart.AcceptPaymentPresenter
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import co.tallato.splash.SplashScreenActivity
import co.tallato.static_resource.ImageRendererFragment
import co.tallato.subscriptions.ListSubscriptionsFragment
import co.tallato.subscriptions.SubscriptionsViewModel
import co.tallato.ticket_storage.TicketStorageAdapter
import co.tallato.ticket_storage.TicketStorageFragment
import co.tallato.ticket_storage.TicketStorageViewModel
import co.tallato.transfer_balance.TransferBalanceFragment
import co.tallato.transfer_balance.TransferBalanceViewModel
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel
import co.tallato.use_tickets.FareMediumFragment
import co.tallato.use_tickets.MultiSelectFragment
import co.tallato.use_tickets.MultiSelectPassAdapter
import co.tallato.use_tickets.TicketDetailsFragment
import co.tallato.use_tickets.TicketHistoryFragment
import co.tallato.use_tickets.TicketHistoryViewModel
import co.tallato.use_tickets.UseTickets
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.use_tickets.UseTicketsAvailableFragment
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.passview.BaseItemRowHolder
import co.tallato.use_tickets.passview.ImageViewRowHolder
import co.tallato.use_tickets.passview.PassViewFactory
import co.tallato.use_tickets.passview.RowViewHolder
import co.tallato.use_tickets.passview.SingleItemRowHolder
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog
import co.tallato.use_tickets.viewholder.FareMediumViewHolder
import co.tallato.use_tickets.viewholder.SingleItemViewHolder
import co.tallato.userphoto.AccountPhotoFragment
import co.tallato.userphoto.AccountPhotoStandardsFragment
import co.tallato.userphoto.AccountPhotoUploadFragment
import co.tallato.userphoto.AccountPhotoViewModel
import co.tallato.voucher_redeem.VoucherRedeemFragment
import co.tallato.voucher_redeem.VoucherRedeemViewModel
import co.tallato.webview.WebViewActivity
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.emptystateview.EmptyStateView
import co.tallato.widgets.stackview.ViewHolder
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, ApiModule::class, UiModule::class,
 RepositoryModule::class, LocalEntityStoreModule::class,
 RemoteEntityStoreModule::class, ConfigModule::class])
interface AppComponent {

    // auth
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    /**
     * Members injection never constructs its target, so the object passed in must already exist,
     * and only its declared parameter type decides which members are set.
     */
    fun inject(signInFragment: SignInFragment)
    fun inject(signUpFragment: SignUpFragment)
    fun inject(managePinFragment: ManagePinFragment)
    fun inject(voucherCodeFragment: VoucherCodeFragment)
    fun inject(deleteAccountFragment: DeleteAccountFragment)
    fun inject(accountManagementFragment: AccountManagementFragment)
    fun inject(changePasswordFragment: ChangePasswordFragment)

    // base
    fun inject(customerMobileApp: CustomerMobileApp)
    fun inject(baseViewModel: BaseViewModel)
    fun inject(masterActivity: MasterActivity)
    /**
     * With several activity overloads, inject(this) written inside a class resolves to the
     * overload for that class's static type. A call written in a parent class's code therefore
     * picks the parent's overload even when the running object is a subclass, so the subclass's
     * own members need its own overload.
     */
    fun inject(toolbarActivity: ToolbarActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(navigationMenuAdapter: NavigationMenuAdapter)
    fun inject(splashScreenActivity: SplashScreenActivity)

    // buy ticket
    fun inject(buyTicketsActivity: BuyTicketsActivity)
    /**
     * None of the adapters here is offered by a get method, so code that creates one must also
     * reach this component and call inject before the adapter uses its injected members.
     */
    fun inject(buyProductsAdapter: BuyProductsAdapter)
    fun inject(buyTicketsActivityFragment: BuyTicketsActivityFragment)
    fun inject(buyTicketsAdapter: BuyTicketsAdapter)
    fun inject(buyTicketsPresenter: BuyTicketsPresenter)
    fun inject(newShoppingCartActivityFragment: NewShoppingCartActivityFragment)
    fun inject(productDetailsActivityFragment: ProductDetailsActivityFragment)
    fun inject(schedulesActivityFragment: SchedulesActivityFragment)
    fun inject(acceptPaymentFragment: AcceptPaymentFragment)
    fun inject(acceptPaymentActivity: AcceptPaymentActivity)
    fun inject(acceptPaymentPresenter: AcceptPaymentPresenter)
    fun inject(productDetailsActivity: ProductDetailsActivity)
    /**
     * The parameter name purchaseRecapFragment plays no part in choosing the overload; the
     * declared type ReceiptFragment does.
     */
    fun inject(purchaseRecapFragment: ReceiptFragment)
    fun inject(cardsPaidWithAdapter: CardsPaidWithAdapter)
    fun inject(receiptPassAdapter: ReceiptPassAdapter)
    fun inject(storeFiltersFragment: StoreFiltersFragment)
    fun inject(originDestinationSpinnerAdapter: OriginDestinationSpinnerAdapter)
    /**
     * StoreFiltersFragment and NewStoreFiltersFragment each have their own overload, while
     * StoreFiltersViewModel is offered only through getStoreFiltersViewModel.
     */
    fun inject(newStoreFiltersFragment: NewStoreFiltersFragment)
    fun inject(storeFiltersAdapter: StoreFiltersAdapter)

    // my orders
    fun inject(addPaymentMethodsFragment: AddPaymentMethodsFragment)
    fun inject(addPaymentMethodsViewModel: AddPaymentMethodsViewModel)
    fun inject(paymentMethodOrderComparator: PaymentMethodOrderComparator)
    fun inject(paymentsFragment: PaymentsFragment)
    fun inject(paymentMethodsPresenter: PaymentMethodsPresenter)
    fun inject(paymentMethodsActivity: PaymentMethodsActivity)
    fun inject(paymentMethodsFragment: PaymentMethodsFragment)
    fun inject(addPaymentCardFragment: AddPaymentCardFragment)
    fun inject(addPaymentCardActivity: AddPaymentCardActivity)
    fun inject(orderHistoryFragment: OrderHistoryFragment)
    /**
     * Same dual role as AddPaymentMethodsViewModel, since getOrderHistoryViewModel also returns
     * this type. SubscriptionsViewModel, MenuViewModel, BlockUnblockCardViewModel,
     * NotificationViewModel and both security-question view models follow the same pattern.
     */
    fun inject(orderHistoryViewModel: OrderHistoryViewModel)
    fun inject(creditCardEntryFormFragment: AddWalletFragment)
    fun inject(subscriptionsViewModel: SubscriptionsViewModel)
    fun inject(listSubscriptionsFragment: ListSubscriptionsFragment)

    /**
     * AutoloadViewModel is reached only through getAutoloadViewModel; no overload here injects it.
     */
    fun inject(autoloadFragment: AutoloadFragment)

    fun inject(menuFragment: MenuFragment)
    fun inject(menuViewModel: MenuViewModel)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(menuAdapter: MenuAdapter)
    fun inject(webViewActivity: WebViewActivity)
    fun inject(crashLogSettingsMenuAdapter: SettingsMenuAdapter)
    fun inject(helper: EmailIntentBuilder)
    fun inject(ratingAndFeedbackHelper: RatingAndFeedBackHelper)
    fun inject(imageRendererFragment: ImageRendererFragment)
    fun inject(cardDetailsAdapter: CardDetailsAdapter)
    fun inject(cardHistoryFragment: CardHistoryFragment)
    /**
     * disclosureFragment is typed WebViewFragment. WebViewActivity has its own overload, and the
     * two are injected independently.
     */
    fun inject(disclosureFragment: WebViewFragment)
    fun inject(formlyAdapter: FormlyAdapter)
    fun inject(datePickerFragment: DatePickerFragment)
    /**
     * Targets ButtonAdapterDelegate.ButtonViewHolder. No overload here accepts
     * ButtonAdapterDelegate itself, so only the holder receives graph members through this
     * component.
     */
    fun inject(buttonViewHolder: ButtonAdapterDelegate.ButtonViewHolder)

    fun inject(accountPhotoFragment: AccountPhotoFragment)
    fun inject(accountPhotoStandardsFragment: AccountPhotoStandardsFragment)
    fun inject(accountPhotoUploadFragment: AccountPhotoUploadFragment)

    // my passes
    fun inject(useTicketsActivity: UseTicketsActivity)
    fun inject(useTicketsActiveFragment: UseTicketsActiveFragment)
    fun inject(useTicketsAvailableFragment: UseTicketsAvailableFragment)
    fun inject(multiSelectPassAdapter: MultiSelectPassAdapter)
    fun inject(useTicketHistoryFragment: TicketHistoryFragment)
    fun inject(createOrLinkCardActivity: CreateOrLinkCardActivity)
    fun inject(createVirtualFragment: CreateVirtualCardFragment)
    fun inject(linkExistingCard: LinkExistingCardFragment)
    fun inject(manageCards: ManageCardsFragment)
    fun inject(blockUnblockCardActivity: BlockUnblockCardFragment)
    fun inject(blockUnblockCardViewModel: BlockUnblockCardViewModel)
    fun inject(useTicketsAdapter: UseTicketsAdapterFareMedium)
    fun inject(transferVirtualCardFragment: TransferVirtualCardFragment)
    fun inject(availablePassesFragment: AvailablePassesFragment)
    fun inject(multiSelectFragment: MultiSelectFragment)
    fun inject(useTicketHistoryPresenter: UseTickets.Presenter)
    fun inject(ticketDetailsFragment: TicketDetailsFragment)
    fun inject(fareMediumFragment: FareMediumFragment)
    fun inject(contactUsFragment: ManageCardActionFragment)
    fun inject(fareMediumListToAttachPassFragment: FareMediumListToAttachPassFragment)
    fun inject(useTicketsAdapterNew: UseTicketsAdapterNew)
    fun inject(useTicketsActiveTicketsAdapter: UseTicketsActiveTicketsAdapter)
    fun inject(unattachedPassListFragment: UnattachedPassListFragment)
    fun inject(uPassValidationFragment: UPassValidationFragment)
    fun inject(passViewFactory: PassViewFactory)
    fun inject(singleItemRowHolder: SingleItemRowHolder)
    /**
     * ImageViewRowHolder, RowViewHolder and BaseItemRowHolder all use the parameter name
     * baseItemRowHolder, so a named argument baseItemRowHolder = x still resolves by x's static
     * type. A holder kept in a BaseItemRowHolder variable reaches only the BaseItemRowHolder
     * overload, whatever its runtime class.
     */
    fun inject(baseItemRowHolder: ImageViewRowHolder)
    fun inject(baseItemRowHolder: RowViewHolder)
    fun inject(baseItemRowHolder: BaseItemRowHolder)
    fun inject(singleItemViewHolder: SingleItemViewHolder)
    fun inject(fareMediumViewHolder: FareMediumViewHolder)
    fun inject(sendTicketToUserDialog: SendTicketToUserDialog)

    // transfer balance
    fun inject(transferBalanceFragment: TransferBalanceFragment)

    // ticket storage
    fun inject(ticketStorageFragment: TicketStorageFragment)
    /**
     * TicketStorageAdapter is injected separately from TicketStorageFragment, and
     * TicketStorageViewModel comes from getTicketStorageViewModel.
     */
    fun inject(ticketStorageAdapter: TicketStorageAdapter)

    // settings
    fun inject(notificationSettingsFragment: NotificationSettingsFragment)
    /**
     * The item and group adapters each need their own call. Members injection does not recurse, so
     * injecting the group adapter sets nothing on item adapters it holds or creates.
     */
    fun inject(notificationSettingsItemAdapter: NotificationSettingsItemAdapter)
    fun inject(notificationSettingsGroupAdapter: NotificationSettingsGroupAdapter)
    fun inject(nativeAppSupportFragment: NativeAppSupportFragment)
    fun inject(emptyStateLayout: EmptyStateLayout)
    fun inject(emptyStateView: EmptyStateView)
    /**
     * ViewHolder here is co.tallato.widgets.stackview.ViewHolder, per the imports. Only that
     * class, or a subclass passed under this type, matches this overload.
     */
    fun inject(viewHolder: ViewHolder)

    // fare capping
    fun inject(fareCappingFragment: InitFareCappingFragment)

    /**
     * The fareCappingFragment parameter on the previous overload is typed InitFareCappingFragment.
     * This one takes FareCappingFragment, and each type has its own view model getter.
     */
    fun inject(fragment: FareCappingFragment)

    // rewards
    fun inject(velociaRewardsFragment: VelociaRewardsFragment)
    fun inject(bmSwipeRefreshLayout: BmSwipeRefreshLayout)
    // notification
    fun inject(notificationDetailFragment: NotificationDetailFragmentNew)
    /**
     * NotificationsAdapter, NotificationFragment and NotificationViewModel are each injected by
     * their own call; injecting the fragment fills none of the others.
     */
    fun inject(notificationsAdapter: NotificationsAdapter)
    fun inject(notificationFragment: NotificationFragment)
    fun inject(notificationViewModel: NotificationViewModel)
    // security
    fun inject(securityQuestionSettingViewModel: SecurityQuestionSettingViewModel)
    fun inject(securityQuestionChecker: UserSecurityQuestionChecker)
    /**
     * The parameter is typed SecurityQuestionBaseFragment despite its name. A call whose static
     * type is SecurityQuestionSignUpFragment picks that fragment's own overload instead, and that
     * overload also fills the members its base types declare.
     */
    fun inject(datePickerFragment: SecurityQuestionBaseFragment)
    fun inject(securityQuestionSignUpViewModel: SecurityQuestionSignUpViewModel)
    fun inject(securityQuestionSignUpFragment: SecurityQuestionSignUpFragment)
    // voucher
    fun inject(fragment: VoucherRedeemFragment)
    // incomm
    fun inject(fragment: SelectRetailerFragment)
    /**
     * SelectRetailerFragment and RetailerDetailsFragment are injected separately, and
     * SelectRetailerViewModel is available only from getSelectRetailerViewModel.
     */
    fun inject(fragment: RetailerDetailsFragment)

    fun getOrderHistoryViewModel(): OrderHistoryViewModel
    fun getSettingsViewModel(): SettingsViewModel
    fun getSubscriptionsViewModel(): SubscriptionsViewModel
    fun getTransferBalanceViewModel(): TransferBalanceViewModel
    fun getAutoloadViewModel(): AutoloadViewModel
    fun getReceiptViewModel(): ReceiptViewModel
    fun getMenuViewModel(): MenuViewModel
    fun getSelectRetailerViewModel(): SelectRetailerViewModel
    fun getSecurityQuestionSettingViewModel(): SecurityQuestionSettingViewModel
    fun getSecurityQuestionSignUpViewModel(): SecurityQuestionSignUpViewModel
    fun getSignUpViewModel() : SignUpViewModel
    fun getSignInViewModel(): SignInViewModel
    fun getSchedulesViewModel(): SchedulesViewModel
    fun getFareCappingViewModel(): FareCappingViewModel
    fun getInitFareCappingViewModel(): InitFareCappingViewModel
    fun getCardHistoryViewModel(): CardHistoryViewModel
    fun getVoucherRedeemViewModel(): VoucherRedeemViewModel
    fun getVelociaRewardsViewModel(): VelociaRewardsViewModel
    fun getCreateVirtualCardViewModel(): CreateVirtualCardViewModel
    fun getManagePinViewModel(): ManagePinViewModel
    fun getForgotPasswordViewModel(): ForgotPasswordViewModel
    /**
     * RemovePhysicalFareMediumViewModel is reachable only through this getter; no inject overload
     * here takes this type.
     */
    fun getRemovePhysicalFareMediumViewModel(): RemovePhysicalFareMediumViewModel
    fun getBlockUnblockCardViewModel(): BlockUnblockCardViewModel
    fun getLinkExistingCardViewModel(): LinkExistingCardViewModel
    fun getAvailablePassViewModel(): AvailablePassesViewModel
    fun getUPassValidationViewModel(): UPassValidationViewModel
    fun getFareMediumListToAttachPassViewModel(): FareMediumListToAttachPassViewModel
    fun getUnAttachedPassListViewModel(): UnAttachedPassListViewModel
    fun getStoreFiltersViewModel(): StoreFiltersViewModel
    fun getAddPaymentMethodsViewModel(): AddPaymentMethodsViewModel
    fun getTicketStorageViewModel(): TicketStorageViewModel
    fun getAddPaymentCardViewModel() : AddPaymentCardViewModel
    fun getNotificationViewModel() : NotificationViewModel
    fun getAccountPhotoViewModel() : AccountPhotoViewModel
    fun getNotificationSettingsViewModel(): NotificationSettingsViewModel
    fun getTicketHistoryViewModel(): TicketHistoryViewModel
    fun getNativeAppSupportViewModel() : NativeAppSupportViewModel
    fun getAddWalletViewModel(): AddWalletViewModel
    /**
     * Like the other getters, this one can be called any number of times, and with an unscoped
     * binding each call yields a distinct TransferVirtualCardViewModel.
     * TransferVirtualCardFragment gets its members only through its own inject overload.
     */
    fun getTransferVirtualCardViewModel(): TransferVirtualCardViewModel
}
