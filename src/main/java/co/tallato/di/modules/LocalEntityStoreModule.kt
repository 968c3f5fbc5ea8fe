/*
 * Binds each local data-store interface to its implementation class, so the rest of the app
 * depends only on the interfaces. Every provider returns the injected implementation unchanged,
 * tags the binding with the @Local qualifier and scopes it @Singleton. One instance per store
 * therefore lives for the component's lifetime and is shared by all @Local injection sites. Dagger
 * must be able to build each implementation itself, and callers that leave out @Local will not
 * resolve these bindings.
 */
package co.tallato.di.modules

import co.tallato.data.annotation.Local
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl
import co.tallato.data.discount.local.DiscountLocalEntityStore
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl
import co.tallato.data.filters.local.FiltersLocalEntityStore
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl
import co.tallato.data.manage.local.ManageLocalEntityStore
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl
import co.tallato.data.notification.local.NotificationLocalEntityStore
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl
import co.tallato.data.passes.local.PassesLocalEntityStore
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl
import co.tallato.data.payments.local.PaymentsLocalEntityStore
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStore
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStoreImpl
import co.tallato.data.product.local.ProductsLocalEntityStore
import co.tallato.data.product.local.ProductsLocalStoreImpl
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl
import co.tallato.data.schedules.local.GTFSLocalEntityStore
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Holds no state; Dagger calls these methods only to connect an interface to its implementation,
 * so adding a store means adding one more method of the same shape.
 */
@Module
class LocalEntityStoreModule {

    /**
     * Dagger resolves AuthenticationLocalEntityStoreImpl first, then hands back that same object
     * typed as the interface.
     */
    @Provides
    @Local
    @Singleton
    fun providesAuthenticationLocalEntityStore(authenticationLocalEntityStore: AuthenticationLocalEntityStoreImpl): AuthenticationLocalEntityStore = authenticationLocalEntityStore

    /**
     * Because the binding is scoped, every screen that injects the notification store receives the
     * same object and sees any state it holds.
     */
    @Provides
    @Local
    @Singleton
    fun providesNotificationLocalEntityStore(notificationLocalEntityStore: NotificationLocalEntityStoreImpl): NotificationLocalEntityStore = notificationLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesFareMediumLocalEntityStore(fareMediumLocalEntityStore: FareMediumLocalEntityStoreImpl): FareMediumLocalEntityStore = fareMediumLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesUserPhotoLocalEntityStore(userPhotoLocalEntityStore: UserPhotoLocalEntityStoreImpl): UserPhotoLocalEntityStore =
            userPhotoLocalEntityStore

    /**
     * This method name lacks the provides prefix, but Dagger ignores method names and matches on
     * return type and qualifier, so it binds PrivateKeyLocalEntityStore normally.
     */
    @Provides
    @Local
    @Singleton
    fun privateKeyLocalEntityStore(privateKeyLocalEntityStore: PrivateKeyLocalEntityStoreImpl): PrivateKeyLocalEntityStore =
            privateKeyLocalEntityStore

    /**
     * The implementation class here is ProductsLocalStoreImpl, bound to the
     * ProductsLocalEntityStore interface.
     */
    @Provides
    @Local
    @Singleton
    fun productsLocalEntityStore(productsLocalStore: ProductsLocalStoreImpl): ProductsLocalEntityStore =
            productsLocalStore

    /**
     * The payments store is shared as a single instance; an unqualified request for
     * PaymentsLocalEntityStore elsewhere will not match this binding.
     */
    @Provides
    @Local
    @Singleton
    fun paymentsLocalEntityStore(paymentsLocalEntityStore: PaymentsLocalEntityStoreImpl): PaymentsLocalEntityStore =
            paymentsLocalEntityStore


    @Provides
    @Local
    @Singleton
    fun manageLocalEntityStore(manageLocalEntityStore: ManageLocalEntityStoreImpl): ManageLocalEntityStore =
            manageLocalEntityStore

    /**
     * The return type sits on the continuation line; it is still the interface, not the Impl, that
     * consumers request.
     */
    @Provides
    @Local
    @Singleton
    fun providesNotificationSettingsLocalEntityStore(notificationSettingsLocalEntityStore: NotificationSettingsLocalEntityStoreImpl)
            : NotificationSettingsLocalEntityStore = notificationSettingsLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesGTFSLocalEntityStoreImpl(gtfsLocalEntityStore: GTFSLocalEntityStoreImpl): GTFSLocalEntityStore =
            gtfsLocalEntityStore

    /**
     * The order of providers in this class does not set creation order; Dagger builds each scoped
     * store lazily on its first request.
     */
    @Provides
    @Local
    @Singleton
    fun providesOrderHistoryLocalEntityStore(orderHistoryLocalEntityStore: OrderHistoryLocalEntityStoreImpl): OrderHistoryLocalEntityStore =
            orderHistoryLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStore: SubscriptionsLocalEntityStoreImpl)
            : SubscriptionsLocalEntityStore = subscriptionsLocalEntityStore

    /**
     * Binds SecurityQuestionLocalEntityStore; the method name plays no part in the match.
     */
    @Provides
    @Local
    @Singleton
    fun providesSecurityLocalEntityStore(securityQuestionLocalEntityStore: SecurityQuestionLocalEntityStoreImpl)
            : SecurityQuestionLocalEntityStore = securityQuestionLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesPassLocalEntityStore(passesLocalEntityStore: PassesLocalEntityStoreImpl)
            : PassesLocalEntityStore = passesLocalEntityStore

    /**
     * FiltersLocalEntityStore and NewFiltersLocalEntityStore below are distinct types, so both
     * bindings coexist without conflict.
     */
    @Provides
    @Local
    @Singleton
    fun providesFiltersLocalEntityStore(filtersLocalEntitiyStore: FiltersLocalEntityStoreImpl)
            : FiltersLocalEntityStore = filtersLocalEntitiyStore

    /**
     * This is a separate singleton from the filters store above, and the two never share an
     * instance.
     */
    @Provides
    @Local
    @Singleton
    fun providersNewFiltersLocalEntityStore(filtersLocalEntitiyStore: NewFiltersLocalEntityStoreImpl)
            : NewFiltersLocalEntityStore = filtersLocalEntitiyStore

    @Provides
    @Local
    @Singleton
    fun providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStore: VoucherRedeemLocalEntityStoreImpl)
            : VoucherRedeemLocalEntityStore = voucherRedeemLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesTicketHistoryLocalEntityStore(ticketHistoryLocalEntityStore: TicketHistoryLocalEntityStoreImpl)
            : TicketHistoryLocalEntityStore = ticketHistoryLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesResendReceiptLocalEntityStore(resendReceiptLocalEntityStore: ResendReceiptLocalEntityStoreImpl)
            : ResendReceiptLocalEntityStore = resendReceiptLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesSendPassLocalEntityStore(sendPassLocalEntityStore: SendPassLocalEntityStoreImpl)
            : SendPassLocalEntityStore = sendPassLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesNativeAppSupportLocalEntityStore(nativeAppSupportLocalEntityStore: NativeAppSupportLocalEntityStoreImpl)
            : NativeAppSupportLocalEntityStore = nativeAppSupportLocalEntityStore

    /**
     * The parameter is named localEntityStore, but Dagger resolves it by its
     * FareCappingLocalEntityStoreImpl type.
     */
    @Provides
    @Local
    @Singleton
    fun provideFareCappingLocalEntityStore(localEntityStore: FareCappingLocalEntityStoreImpl)
            : FareCappingLocalEntityStore = localEntityStore

    /**
     * The parameter is named authenticationLocalEntityStore but typed
     * TransferPassLocalEntityStoreImpl; only the type drives injection, so this binds the
     * transfer-pass store.
     */
    @Provides
    @Local
    @Singleton
    fun providesTransferPassLocalEntityStore(authenticationLocalEntityStore: TransferPassLocalEntityStoreImpl): TransferPassLocalEntityStore = authenticationLocalEntityStore

    @Provides
    @Local
    @Singleton
    fun providesDiscountLocalEntityStore(discountLocalEntityStore: DiscountLocalEntityStoreImpl): DiscountLocalEntityStore = discountLocalEntityStore

    /**
     * A new store follows this same shape: the three annotations, with the Impl parameter returned
     * as the interface.
     */
    @Provides
    @Local
    @Singleton
    fun providesCreditPassLocalEntityStore(creditPassLocalEntityStore: CreditPassLocalEntityStoreImpl): CreditPassLocalEntityStore = creditPassLocalEntityStore
}
