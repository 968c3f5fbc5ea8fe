/*
 * Gives the rest of the app one shared object that any screen, adapter, view holder, presenter,
 * view model or helper calls to have its dependencies filled in. Every inject overload passes its
 * argument straight to the matching inject on the wrapped AppComponent. The Injector adds no logic
 * of its own and keeps no state besides that component. Callers first get the single instance from
 * the companion's getInjector, passing an AppComponent, then call inject(this) on it. The
 * argument's declared type at the call site fixes, at compile time, which overload runs; the
 * object's runtime class plays no part.
 */
package co.tallato.di

import co.tallato.MainActivity
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.add_payment_card.AddPaymentCardFragment
import co.tallato.add_wallet.AddWalletFragment
import co.tallato.appnotification.NotificationDetailFragmentNew
import co.tallato.appnotification.NotificationFragment
import co.tallato.appnotification.NotificationViewModel
import co.tallato.appnotification.NotificationsAdapter
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.sign_up.SignUpViewModel
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.autoload.AutoloadFragment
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
import co.tallato.card_history.CardHistoryFragment
import co.tallato.card_history.CardHistoryViewModel
import co.tallato.di.components.AppComponent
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
import co.tallato.manage.CardDetailsAdapter
import co.tallato.manage.ManageCardsFragment
import co.tallato.manage.available_passes.AvailablePassesFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment
import co.tallato.manage.unattach_passes.UnattachedPassListFragment
import co.tallato.menu.MenuAdapter
import co.tallato.menu.MenuFragment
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
import co.tallato.receipt.CardsPaidWithAdapter
import co.tallato.receipt.ReceiptFragment
import co.tallato.receipt.ReceiptPassAdapter
import co.tallato.receipt.ReceiptViewModel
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
import co.tallato.ticket_storage.TicketStorageAdapter
import co.tallato.ticket_storage.TicketStorageFragment
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment
import co.tallato.use_tickets.FareMediumFragment
import co.tallato.use_tickets.MultiSelectFragment
import co.tallato.use_tickets.MultiSelectPassAdapter
import co.tallato.use_tickets.TicketDetailsFragment
import co.tallato.use_tickets.TicketHistoryFragment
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
import co.tallato.voucher_redeem.VoucherRedeemActivity
import co.tallato.voucher_redeem.VoucherRedeemFragment
import co.tallato.webview.WebViewActivity
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.emptystateview.EmptyStateView
import co.tallato.widgets.stackview.ViewHolder
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

/**
 * The constructor is private, so the companion's getInjector is the only place an instance is
 * built. appComponent is fixed for the instance's lifetime, and every overload below reads it.
 */
class Injector private constructor(private val appComponent: AppComponent) {

    /**
     * Each one-line overload forwards its argument to appComponent.inject and returns whatever
     * that call returns, because the expression body takes its return type from that call. Kotlin
     * rejects two overloads with the same parameter type, so each target type appears here at most
     * once.
     */
    fun inject(useTicketsAvailableFragment: UseTicketsAvailableFragment) = appComponent.inject(useTicketsAvailableFragment)
    fun inject(useTicketsActiveFragment: UseTicketsActiveFragment) = appComponent.inject(useTicketsActiveFragment)
    /**
     * This forwarding call compiles only if AppComponent declares an inject whose parameter
     * accepts FareMediumFragment. If several of its overloads fit, Kotlin picks the most specific
     * one, and the same holds for every line in this class.
     */
    fun inject(fareMediumFragment: FareMediumFragment) = appComponent.inject(fareMediumFragment)
    /**
     * View holders and adapters are injected one instance at a time. The Injector keeps no record
     * of what it has already injected, so every call is passed through again, even a repeated one
     * on the same object.
     */
    fun inject(rowViewHolder: RowViewHolder) = appComponent.inject(rowViewHolder)
    fun inject(useTicketsAdapterNew: UseTicketsAdapterNew) = appComponent.inject(useTicketsAdapterNew)
    fun inject(useTicketsActiveTicketsAdapter: UseTicketsActiveTicketsAdapter) = appComponent.inject(useTicketsActiveTicketsAdapter)
    fun inject(useTicketsAdapterFareMedium: UseTicketsAdapterFareMedium) = appComponent.inject(useTicketsAdapterFareMedium)
    fun inject(paymentMethodsPresenter: PaymentMethodsPresenter) = appComponent.inject(paymentMethodsPresenter)
    /**
     * When a call site's reference is typed MasterActivity, this overload runs whatever the
     * object's runtime class is. Overloads are chosen by the declared type at the call site, so
     * ToolbarActivity below gets its own overload for the same reason.
     */
    fun inject(masterActivity: MasterActivity) = appComponent.inject(masterActivity)
    fun inject(toolbarActivity: ToolbarActivity) = appComponent.inject(toolbarActivity)
    fun inject(createOrLinkCardActivity: CreateOrLinkCardActivity) = appComponent.inject(createOrLinkCardActivity)
    fun inject(webViewActivity: WebViewActivity) = appComponent.inject(webViewActivity)
    fun inject(addPaymentCardActivity: AddPaymentCardActivity) = appComponent.inject(addPaymentCardActivity)
    fun inject(splashScreenActivity: SplashScreenActivity) = appComponent.inject(splashScreenActivity)
    fun inject(paymentMethodsActivity: PaymentMethodsActivity) = appComponent.inject(paymentMethodsActivity)
    fun inject(useTicketsActivity: UseTicketsActivity) = appComponent.inject(useTicketsActivity)
    fun inject(buyTicketsActivity: BuyTicketsActivity) = appComponent.inject(buyTicketsActivity)
    fun inject(buyTicketsActivityFragment: BuyTicketsActivityFragment) = appComponent.inject(buyTicketsActivityFragment)
    fun inject(buyTicketsAdapter: BuyTicketsAdapter) = appComponent.inject(buyTicketsAdapter)
    fun inject(buyTicketsPresenter: BuyTicketsPresenter) = appComponent.inject(buyTicketsPresenter)
    /**
     * The parameter type is the nested UseTickets.Presenter. Only references typed as that nested
     * type, or as a subtype that has no overload of its own here, resolve to this overload.
     */
    fun inject(presenter: UseTickets.Presenter) = appComponent.inject(presenter)
    fun inject(ticketStorageAdapter: TicketStorageAdapter) = appComponent.inject(ticketStorageAdapter)
    fun inject(acceptPaymentActivity: AcceptPaymentActivity) = appComponent.inject(acceptPaymentActivity)
    fun inject(acceptPaymentFragment: AcceptPaymentFragment) = appComponent.inject(acceptPaymentFragment)
    fun inject(acceptPaymentPresenter: AcceptPaymentPresenter) = appComponent.inject(acceptPaymentPresenter)
    fun inject(ticketStorageFragment: TicketStorageFragment) = appComponent.inject(ticketStorageFragment)
    fun inject(webViewFragment: WebViewFragment) = appComponent.inject(webViewFragment)
    fun inject(receiptFragment: ReceiptFragment) = appComponent.inject(receiptFragment)
    fun inject(receiptPassAdapter: ReceiptPassAdapter) = appComponent.inject(receiptPassAdapter)
    /**
     * Several overloads share the parameter name viewModel. Kotlin tells them apart only by type,
     * so the name has no effect on which overload a call reaches.
     */
    fun inject(viewModel: ReceiptViewModel) = appComponent.inject(viewModel)
    fun inject(cardsPaidWithAdapter: CardsPaidWithAdapter) = appComponent.inject(cardsPaidWithAdapter)
    fun inject(productDetailsActivity: ProductDetailsActivity) = appComponent.inject(productDetailsActivity)
    fun inject(productDetailsActivityFragment: ProductDetailsActivityFragment) = appComponent.inject(productDetailsActivityFragment)

    //region MultiPass View
    fun inject(passViewFactory: PassViewFactory) = appComponent.inject(passViewFactory)
    /**
     * BaseItemRowHolder, SingleItemRowHolder and ImageViewRowHolder each get a separate overload.
     * A reference typed BaseItemRowHolder always reaches this one. So if either of the other two
     * classes extends it, an instance passed through a BaseItemRowHolder-typed reference lands
     * here, not in its own overload.
     */
    fun inject(baseItemRowHolder: BaseItemRowHolder) = appComponent.inject(baseItemRowHolder)
    fun inject(singleItemRowHolder: SingleItemRowHolder) = appComponent.inject(singleItemRowHolder)
    fun inject(imageViewRowHolder: ImageViewRowHolder) = appComponent.inject(imageViewRowHolder)
    //endregion

    fun inject(viewHolder: ViewHolder) = appComponent.inject(viewHolder)
    fun inject(paymentMethodsFragment: PaymentMethodsFragment) = appComponent.inject(paymentMethodsFragment)
    fun inject(settingsFragment: SettingsFragment) = appComponent.inject(settingsFragment)
    fun inject(settingsMenuAdapter: SettingsMenuAdapter) = appComponent.inject(settingsMenuAdapter)
    fun inject(navigationMenuAdapter: NavigationMenuAdapter) = appComponent.inject(navigationMenuAdapter)
    fun inject(menuAdapter: MenuAdapter) = appComponent.inject(menuAdapter)
    fun inject(menuFragment: MenuFragment) = appComponent.inject(menuFragment)
    fun inject(notificationsAdapter: NotificationsAdapter) = appComponent.inject(notificationsAdapter)
    fun inject(notificationDetailFragment: NotificationDetailFragmentNew) = appComponent.inject(notificationDetailFragment)
    fun inject(multiSelectPassAdapter: MultiSelectPassAdapter) = appComponent.inject(multiSelectPassAdapter)
    fun inject(storeFiltersAdapter: StoreFiltersAdapter) = appComponent.inject(storeFiltersAdapter)
    /**
     * Custom widgets such as EmptyStateView are injected through the same shared instance. Because
     * the constructor is private, a view has to reach the Injector through getInjector, like any
     * screen does.
     */
    fun inject(emptyStateView: EmptyStateView) = appComponent.inject(emptyStateView)
    fun inject(storeFiltersFragment: StoreFiltersFragment) = appComponent.inject(storeFiltersFragment)
    fun inject(accountPhotoUploadFragment: AccountPhotoUploadFragment) = appComponent.inject(accountPhotoUploadFragment)
    fun inject(multiSelectFragment: MultiSelectFragment) = appComponent.inject(multiSelectFragment)
    fun inject(mainActivity: MainActivity) = appComponent.inject(mainActivity)
    fun inject(accountPhotoStandardsFragment: AccountPhotoStandardsFragment) = appComponent.inject(accountPhotoStandardsFragment)
    fun inject(accountPhotoFragment: AccountPhotoFragment) = appComponent.inject(accountPhotoFragment)
    fun inject(emptyStateLayout: EmptyStateLayout) = appComponent.inject(emptyStateLayout)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment) = appComponent.inject(forgotPasswordFragment)
    fun inject(formlyAdapter: FormlyAdapter) = appComponent.inject(formlyAdapter)
    fun inject(signUpFragment: SignUpFragment) = appComponent.inject(signUpFragment)
    /**
     * ButtonViewHolder is nested in ButtonAdapterDelegate, so this overload is keyed on the
     * qualified nested type.
     */
    fun inject(buttonViewHolder: ButtonAdapterDelegate.ButtonViewHolder) = appComponent.inject(buttonViewHolder)
    fun inject(changePasswordFragment: ChangePasswordFragment) = appComponent.inject(changePasswordFragment)
    fun inject(accountManagementFragment: AccountManagementFragment) = appComponent.inject(accountManagementFragment)
    fun inject(voucherCodeFragment: VoucherCodeFragment) = appComponent.inject(voucherCodeFragment)
    fun inject(imageRendererFragment: ImageRendererFragment) = appComponent.inject(imageRendererFragment)
    fun inject(bmSwipeRefreshLayout: BmSwipeRefreshLayout) = appComponent.inject(bmSwipeRefreshLayout)
    fun inject(paymentsFragment: PaymentsFragment) = appComponent.inject(paymentsFragment)
    fun inject(newShoppingCartActivityFragment: NewShoppingCartActivityFragment) = appComponent.inject(newShoppingCartActivityFragment)
    fun inject(addPaymentMethodsFragment: AddPaymentMethodsFragment) = appComponent.inject(addPaymentMethodsFragment)
    fun inject(linkExistingCardFragment: LinkExistingCardFragment) = appComponent.inject(linkExistingCardFragment)
    fun inject(createVirtualCardFragment: CreateVirtualCardFragment) = appComponent.inject(createVirtualCardFragment)
    fun inject(manageCardsFragment: ManageCardsFragment) = appComponent.inject(manageCardsFragment)
    fun inject(buyProductsAdapter: BuyProductsAdapter) = appComponent.inject(buyProductsAdapter)
    fun inject(notificationSettingsFragment: NotificationSettingsFragment) = appComponent.inject(notificationSettingsFragment)
    fun inject(notificationSettingsGroupAdapter: NotificationSettingsGroupAdapter) = appComponent.inject(notificationSettingsGroupAdapter)
    fun inject(notificationSettingsItemAdapter: NotificationSettingsItemAdapter) = appComponent.inject(notificationSettingsItemAdapter)
    fun inject(availablePassesFragment: AvailablePassesFragment) = appComponent.inject(availablePassesFragment)
    fun inject(schedulesActivityFragment: SchedulesActivityFragment) = appComponent.inject(schedulesActivityFragment)
    /**
     * The declared type OriginDestinationSpinnerAdapter decides which calls land here; the
     * parameter name plays no part.
     */
    fun inject(presenter: OriginDestinationSpinnerAdapter) = appComponent.inject(presenter)
    fun inject(datePickerFragment: DatePickerFragment) = appComponent.inject(datePickerFragment)
    fun inject(singleItemViewHolder: SingleItemViewHolder) = appComponent.inject(singleItemViewHolder)
    fun inject(fareMediumViewHolder: FareMediumViewHolder) = appComponent.inject(fareMediumViewHolder)
    fun inject(cardHistoryFragment: CardHistoryFragment) = appComponent.inject(cardHistoryFragment)
    fun inject(autoloadFragment: AutoloadFragment) = appComponent.inject(autoloadFragment)
    /**
     * InitFareCappingFragment here and FareCappingFragment further down are different types with
     * separate overloads. A call with either type reaches only its own overload, unless one type
     * extends the other and the call site's reference uses the supertype.
     */
    fun inject(fareCappingFragment: InitFareCappingFragment) = appComponent.inject(fareCappingFragment)
    fun inject(cardDetailsAdapter: CardDetailsAdapter) = appComponent.inject(cardDetailsAdapter)
    /**
     * Non-UI helpers such as this comparator, and the email and rating helpers below, are injected
     * the same way. They need an inject call on themselves before relying on anything the
     * component's inject sets up.
     */
    fun inject(paymentMethodOrderComparator: PaymentMethodOrderComparator) = appComponent.inject(paymentMethodOrderComparator)
    fun inject(emailIntentBuilder: EmailIntentBuilder) = appComponent.inject(emailIntentBuilder)
    fun inject(orderHistoryFragment: OrderHistoryFragment) = appComponent.inject(orderHistoryFragment)
    fun inject(listSubscriptionsFragment: ListSubscriptionsFragment) = appComponent.inject(listSubscriptionsFragment)
    fun inject(ratingAndFeedBackHelper: RatingAndFeedBackHelper) = appComponent.inject(ratingAndFeedBackHelper)
    fun inject(viewModel: SecurityQuestionSignUpViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: SecurityQuestionSettingViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: NotificationViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: BlockUnblockCardViewModel) = appComponent.inject(viewModel)
    /**
     * The parameter is named viewModel but is typed SecurityQuestionSignUpFragment; the type alone
     * decides which calls land here.
     */
    fun inject(viewModel: SecurityQuestionSignUpFragment) = appComponent.inject(viewModel)
    fun inject(deleteAccountFragment: DeleteAccountFragment) = appComponent.inject(deleteAccountFragment)
    /**
     * A reference typed SecurityQuestionBaseFragment reaches this overload, not the one above,
     * even if the runtime object's class has its own overload here. The declared type at the call
     * site picks the overload.
     */
    fun inject(fragment: SecurityQuestionBaseFragment) = appComponent.inject(fragment)
    fun inject(fragmentKt: NotificationFragment) = appComponent.inject(fragmentKt)
    fun inject(fragment: NewStoreFiltersFragment) = appComponent.inject(fragment)
    fun inject(addWalletFragment: AddWalletFragment) = appComponent.inject(addWalletFragment)
    fun inject(addPaymentCardFragment: AddPaymentCardFragment) = appComponent.inject(addPaymentCardFragment)
    fun inject(securityQuestionChecker: UserSecurityQuestionChecker) = appComponent.inject(securityQuestionChecker)
    fun inject(voucherRedeemActivity: VoucherRedeemActivity) = appComponent.inject(voucherRedeemActivity)
    fun inject(voucherRedeemFragment: VoucherRedeemFragment) = appComponent.inject(voucherRedeemFragment)
    fun inject(ticketHistoryFragment: TicketHistoryFragment) = appComponent.inject(ticketHistoryFragment)
    fun inject(ticketDetailsFragment: TicketDetailsFragment) = appComponent.inject(ticketDetailsFragment)
    fun inject(sendTicketToUserDialog: SendTicketToUserDialog) = appComponent.inject(sendTicketToUserDialog)
    /**
     * BaseViewModel has its own overload alongside the specific view models. A call made through a
     * BaseViewModel-typed reference reaches this overload and not one for the runtime class. That
     * includes inject(this) written inside a BaseViewModel method, where this has the static type
     * BaseViewModel.
     */
    fun inject(viewModel: BaseViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: NotificationSettingsViewModel) = appComponent.inject(viewModel)
    fun inject(transferVirtualCardFragment: TransferVirtualCardFragment) = appComponent.inject(transferVirtualCardFragment)
    fun inject(nativeAppSupportFragment: NativeAppSupportFragment) = appComponent.inject(nativeAppSupportFragment)
    fun inject(fragment: FareCappingFragment) = appComponent.inject(fragment)
    fun inject(viewModel: NativeAppSupportViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: SchedulesViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: AccountPhotoViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: CardHistoryViewModel) = appComponent.inject(viewModel)
    fun inject(fragment: BlockUnblockCardFragment) = appComponent.inject(fragment)
    fun inject(viewModel: FareCappingViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: ForgotPasswordViewModel) = appComponent.inject(viewModel)
    fun inject(selectRetailerFragment: SelectRetailerFragment) = appComponent.inject(selectRetailerFragment)
    fun inject(retailerDetailsFragment: RetailerDetailsFragment) = appComponent.inject(retailerDetailsFragment)
    fun inject(viewModel: SelectRetailerViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: CreateVirtualCardViewModel) = appComponent.inject(viewModel)
    fun inject(viewModel: LinkExistingCardViewModel) = appComponent.inject(viewModel)
    fun inject(signUpViewModel: SignUpViewModel) = appComponent.inject(signUpViewModel)
    fun inject(fragment: SignInFragment) = appComponent.inject(fragment)
    fun inject(viewModel: SettingsViewModel) = appComponent.inject(viewModel)
    fun inject(unattachedPassListFragment: UnattachedPassListFragment) = appComponent.inject(unattachedPassListFragment)
    /**
     * To make a new class injectable, add an overload like these for its type, backed by a
     * matching inject on AppComponent. Without one, a call with that type either fails to compile
     * or resolves to an overload for one of its supertypes.
     */
    fun inject(fareMediumListToAttachPassFragment: FareMediumListToAttachPassFragment) = appComponent.inject(fareMediumListToAttachPassFragment)


    /**
     * The companion holds the one shared Injector. Every caller that goes through getInjector gets
     * the same instance, and with it the same AppComponent.
     */
    companion object {
        // This field is null until the first getInjector call. Nothing here resets it afterwards,
        // so the first instance is kept from then on.
        private var injector: Injector? = null
        // Returns the shared instance, creating it on the first call. The appComponent argument is
        // used only on that first call, and later calls ignore it. For example, getInjector(a)
        // followed by getInjector(b) returns the same Injector both times, and its inject calls
        // all go to a.
        fun getInjector(appComponent: AppComponent): Injector {
            if (injector == null)
                // This line is reached only while injector is null, so the component passed on
                // this call is the one stored from then on.
                injector = Injector(appComponent)
            // The !! is needed because injector is a mutable property, which Kotlin will not
            // smart-cast to non-null. Right after the check or assignment above, it holds an
            // instance.
            return injector!!
        }
    }
}
