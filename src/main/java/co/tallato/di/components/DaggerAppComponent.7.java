package co.tallato.di.components;
import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.base.BaseViewModel;
import co.tallato.base.MasterActivity;
import co.tallato.base.ToolbarActivity;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuViewModel;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Entry point for the application object itself; it goes through the same in-place pattern as
   * every screen below.
   */
  @Override
  public void inject(CustomerMobileApp app) {
    injectCustomerMobileApp(app);
  }

  /**
   * Resolution is by static type. A subclass that has its own overload, such as MasterActivity,
   * reaches that overload only when the caller's variable is declared as that subclass. If the
   * variable is typed as ToolbarActivity, this method is chosen instead.
   */
  @Override
  public void inject(ToolbarActivity activity) {
    injectToolbarActivity(activity);
  }

  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(PaymentsFragment paymentsFragment) {
    injectPaymentsFragment(paymentsFragment);
  }

  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);
  }

  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(CardDetailsAdapter cardDetailsAdapter) {
    injectCardDetailsAdapter(cardDetailsAdapter);
  }

  @Override
  public void inject(NativeAppSupportFragment nativeAppSupportFragment) {
    injectNativeAppSupportFragment(nativeAppSupportFragment);
  }

  @Override
  public void inject(OrderHistoryFragment orderHistoryFragment) {
    injectOrderHistoryFragment(orderHistoryFragment);
  }

  @Override
  public void inject(BuyProductsAdapter buyProductsAdapter) {
    injectBuyProductsAdapter(buyProductsAdapter);
  }

  @Override
  public void inject(AcceptPaymentActivity target) {
    injectAcceptPaymentActivity(target);
  }

  @Override
  public void inject(ProductDetailsActivityFragment target) {
    injectProductDetailsActivityFragment(target);
  }

  /**
   * The view models with their own overloads here (BlockUnblockCardViewModel, MenuViewModel and
   * the security question ones) take those paths only when passed with their own declared type. A
   * reference typed as BaseViewModel always lands on this overload.
   */
  @Override
  public void inject(BaseViewModel target) {
    injectBaseViewModel(target);
  }

  @Override
  public void inject(CreateOrLinkCardActivity target) {
    injectCreateOrLinkCardActivity(target);
  }

  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  @Override
  public void inject(AccountManagementFragment accountManagementFragment) {
    injectAccountManagementFragment(accountManagementFragment);
  }

  @Override
  public void inject(BlockUnblockCardViewModel blockUnblockCardViewModel) {
    injectBlockUnblockCardViewModel(blockUnblockCardViewModel);
  }

  @Override
  public void inject(NotificationsAdapter notificationsAdapter) {
    injectNotificationsAdapter(notificationsAdapter);
  }

  /**
   * The row holders have separate overloads: this one, SingleItemRowHolder, ImageViewRowHolder and
   * RowViewHolder. Which one runs depends only on the declared type of the argument. Widening a
   * variable to BaseItemRowHolder at the call site therefore switches it to this path.
   */
  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  @Override
  public void inject(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
    injectNewShoppingCartActivityFragment(newShoppingCartActivityFragment);
  }

  @Override
  public void inject(NotificationSettingsItemAdapter notificationSettingsItemAdapter) {
    injectNotificationSettingsItemAdapter(notificationSettingsItemAdapter);
  }

  @Override
  public void inject(SendTicketToUserDialog sendTicketToUserDialog) {
    injectSendTicketToUserDialog(sendTicketToUserDialog);
  }

  @Override
  public void inject(CardHistoryFragment cardHistoryFragment) {
    injectCardHistoryFragment(cardHistoryFragment);
  }

  @Override
  public void inject(BuyTicketsActivityFragment buyTicketsActivityFragment) {
    injectBuyTicketsActivityFragment(buyTicketsActivityFragment);
  }

  @Override
  public void inject(NotificationDetailFragmentNew notificationDetailFragmentNew) {
    injectNotificationDetailFragmentNew(notificationDetailFragmentNew);
  }

  @Override
  public void inject(ProductDetailsActivity target) {
    injectProductDetailsActivity(target);
  }

  @Override
  public void inject(SettingsMenuAdapter settingsMenuAdapter) {
    injectSettingsMenuAdapter(settingsMenuAdapter);
  }

  @Override
  public void inject(BuyTicketsPresenter buyTicketsPresenter) {
    injectBuyTicketsPresenter(buyTicketsPresenter);
  }

  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  @Override
  public void inject(AddPaymentMethodsFragment addPaymentMethodsFragment) {
    injectAddPaymentMethodsFragment(addPaymentMethodsFragment);
  }

  @Override
  public void inject(TransferVirtualCardFragment transferVirtualCardFragment) {
    injectTransferVirtualCardFragment(transferVirtualCardFragment);
  }

  /**
   * A comparator is accepted as a target too, so non-UI objects go through the same in-place
   * filling as screens and adapters.
   */
  @Override
  public void inject(PaymentMethodOrderComparator comparator) {
    injectPaymentMethodOrderComparator(comparator);
  }

  @Override
  public void inject(EmailIntentBuilder emailIntentBuilder) {
    injectEmailIntentBuilder(emailIntentBuilder);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(MenuAdapter menuAdapter) {
    injectMenuAdapter(menuAdapter);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(CreateVirtualCardFragment createVirtualCardFragment) {
    injectCreateVirtualCardFragment(createVirtualCardFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  @Override
  public void inject(SecurityQuestionSettingViewModel securityQuestionSettingViewModel) {
    injectSecurityQuestionSettingViewModel(securityQuestionSettingViewModel);
  }

  @Override
  public void inject(AddWalletFragment addWalletFragment) {
    injectAddWalletFragment(addWalletFragment);
  }

  @Override
  public void inject(FareMediumViewHolder fareMediumViewHolder) {
    injectFareMediumViewHolder(fareMediumViewHolder);
  }

  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  @Override
  public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
    injectAccountPhotoStandardsFragment(accountPhotoStandardsFragment);
  }

  @Override
  public void inject(AddPaymentCardActivity activity) {
    injectAddPaymentCardActivity(activity);
  }

  @Override
  public void inject(AvailablePassesFragment availablePassesFragment) {
    injectAvailablePassesFragment(availablePassesFragment);
  }

  @Override
  public void inject(AddPaymentCardFragment addPaymentCardFragment) {
    injectAddPaymentCardFragment(addPaymentCardFragment);
  }

  @Override
  public void inject(TicketDetailsFragment ticketDetailsFragment) {
    injectTicketDetailsFragment(ticketDetailsFragment);
  }

  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  /**
   * The parameter name has no effect on dispatch. The ImageViewRowHolder type alone selects this
   * overload and its helper.
   */
  @Override
  public void inject(ImageViewRowHolder baseItemRowHolder) {
    injectImageViewRowHolder(baseItemRowHolder);
  }

  @Override
  public void inject(SecurityQuestionSignUpFragment securityQuestionSignUpFragment) {
    injectSecurityQuestionSignUpFragment(securityQuestionSignUpFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(DeleteAccountFragment deleteAccountFragment) {
    injectDeleteAccountFragment(deleteAccountFragment);
  }

  @Override
  public void inject(BuyTicketsActivity buyTicketsActivity) {
    injectBuyTicketsActivity(buyTicketsActivity);
  }

  @Override
  public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
    injectAccountPhotoUploadFragment(accountPhotoUploadFragment);
  }

  @Override
  public void inject(AccountPhotoFragment accountPhotoFragment) {
    injectAccountPhotoFragment(accountPhotoFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  @Override
  public void inject(SecurityQuestionBaseFragment questionBaseFragment) {
    injectSecurityQuestionBaseFragment(questionBaseFragment);
  }

  @Override
  public void inject(BlockUnblockCardFragment fragment) {
    injectBlockUnblockCardFragment(fragment);
  }

  @Override
  public void inject(RatingAndFeedBackHelper ratingAndFeedBackHelper) {
    injectRatingAndFeedBackHelper(ratingAndFeedBackHelper);
  }

  @Override
  public void inject(SchedulesActivityFragment schedulesActivityFragment) {
    injectSchedulesActivityFragment(schedulesActivityFragment);
  }

  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  /**
   * A custom view is also a target. Its fields are filled only once a caller passes the view in.
   */
  @Override
  public void inject(BmSwipeRefreshLayout view) {
    injectBmSwipeRefreshLayout(view);
  }

  @Override
  public void inject(OriginDestinationSpinnerAdapter originDestinationSpinnerAdapter) {
    injectOriginDestinationSpinnerAdapter(originDestinationSpinnerAdapter);
  }

  @Override
  public void inject(FormlyAdapter formlyAdapter) {
    injectFormlyAdapter(formlyAdapter);
  }

  @Override
  public void inject(ImageRendererFragment imageRendererFragment) {
    injectImageRendererFragment(imageRendererFragment);
  }

  @Override
  public void inject(AutoloadFragment autoloadFragment) {
    injectAutoloadFragment(autoloadFragment);
  }

  @Override
  public void inject(VoucherCodeFragment voucherCodeFragment) {
    injectVoucherCodeFragment(voucherCodeFragment);
  }

  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  @Override
  public void inject(UseTicketsActiveTicketsAdapter useTicketsActiveTicketsAdapter) {
    injectUseTicketsActiveTicketsAdapter(useTicketsActiveTicketsAdapter);
  }

  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  @Override
  public void inject(UseTicketsActivity useTicketsActivity) {
    injectUseTicketsActivity(useTicketsActivity);
  }

  @Override
  public void inject(BuyTicketsAdapter buyTicketsAdapter) {
    injectBuyTicketsAdapter(buyTicketsAdapter);
  }

  /**
   * The helper name omits the UseTickets qualifier. Among helpers that share this name, only the
   * nested Presenter parameter type tells them apart.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  /**
   * This overload takes the ViewHolder imported from the stackview widget package. A holder of any
   * other class named ViewHolder does not match it, and the call resolves to another overload or
   * fails to compile.
   */
  @Override
  public void inject(ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(MenuViewModel menuViewModel) {
    injectMenuViewModel(menuViewModel);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(StoreFiltersFragment storeFiltersFragment) {
    injectStoreFiltersFragment(storeFiltersFragment);
  }

  /**
   * Only the holder nested in ButtonAdapterDelegate matches this overload. The helper name drops
   * the outer class, as it does for the presenter above.
   */
  @Override
  public void inject(ButtonAdapterDelegate.ButtonViewHolder buttonViewHolder) {
    injectButtonViewHolder(buttonViewHolder);
  }

  @Override
  public void inject(LinkExistingCardFragment linkExistingCardFragment) {
    injectLinkExistingCardFragment(linkExistingCardFragment);
  }

  @Override
  public void inject(ManageCardsFragment manageCardsFragment) {
    injectManageCardsFragment(manageCardsFragment);
  }

  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    injectDatePickerFragment(datePickerFragment);
  }

  @Override
  public void inject(SingleItemViewHolder singleItemViewHolder) {
    injectSingleItemViewHolder(singleItemViewHolder);
  }

  @Override
  public void inject(InitFareCappingFragment fareCappingFragment) {
    injectInitFareCappingFragment(fareCappingFragment);
  }

  @Override
  public void inject(ListSubscriptionsFragment listSubscriptionsFragment) {
    injectListSubscriptionsFragment(listSubscriptionsFragment);
  }

  @Override
  public void inject(SecurityQuestionSignUpViewModel securityQuestionSignUpViewModel) {
    injectSecurityQuestionSignUpViewModel(securityQuestionSignUpViewModel);
  }

  @Override
  public void inject(VoucherRedeemFragment voucherRedeemFragment) {
    injectVoucherRedeemFragment(voucherRedeemFragment);
  }

  @Override
  public void inject(NewStoreFiltersFragment newStoreFiltersFragment) {
    injectNewStoreFiltersFragment(newStoreFiltersFragment);
  }

  @Override
  public void inject(TicketHistoryFragment ticketHistoryFragment) {
    injectTicketHistoryFragment(ticketHistoryFragment);
  }

  @Override
  public void inject(SelectRetailerFragment selectRetailerFragment) {
    injectSelectRetailerFragment(selectRetailerFragment);
  }

  @Override
  public void inject(ManagePinFragment managePinFragment) {
    injectManagePinFragment(managePinFragment);
  }

  @Override
  public void inject(ManageCardActionFragment manageCardActionFragment) {
    injectManageCardActionFragment(manageCardActionFragment);
  }

  @Override
  public void inject(RetailerDetailsFragment retailerDetailsFragment) {
    injectRetailerDetailsFragment(retailerDetailsFragment);
  }

  @Override
  public void inject(FareCappingFragment fragment) {
    injectFareCappingFragment(fragment);
  }
}
