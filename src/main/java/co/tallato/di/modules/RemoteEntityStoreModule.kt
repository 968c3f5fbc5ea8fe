/*
 * Binds each remote entity store interface to its implementation, so that an injection site asking
 * for the interface with the @Remote qualifier receives that implementation. Every provider takes
 * an implementation that Dagger builds itself and returns it unchanged, so the binding key is only
 * the return type plus @Remote. @Singleton keeps one instance of each store per component. An
 * injection site without the @Remote qualifier does not match these bindings.
 */
package co.tallato.di.modules

import co.tallato.data.annotation.Remote
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl
import co.tallato.data.discount.remote.DiscountRemoteEntityStore
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl
import co.tallato.data.filters.remote.FiltersRemoteEntityStore
import co.tallato.data.filters.remote.FiltersRemoteEntityStoreImpl
import co.tallato.data.manage.remote.ManageRemoteEntityStore
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl
import co.tallato.data.passes.remote.PassesRemoteEntityStore
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStore
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStoreImpl
import co.tallato.data.product.remote.ProductsRemoteEntityStore
import co.tallato.data.product.remote.ProductsRemoteStoreImpl
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Has no constructor arguments, unlike NetworkModule, so Dagger can create this module itself.
 */
@Module
class RemoteEntityStoreModule {

    /**
     * Callers see NotificationRemoteEntityStoreImpl only through its interface.
     */
    @Remote
    @Provides
    @Singleton
    fun providesNotificationRemoteEntityStore(notificationRemoteEntityStore: NotificationRemoteEntityStoreImpl): NotificationRemoteEntityStore {
        return notificationRemoteEntityStore
    }

    /**
     * Injecting AuthenticationRemoteEntityStoreImpl directly uses that type's own binding, so it
     * need not be the same instance as this singleton.
     */
    @Remote
    @Provides
    @Singleton
    fun providesAuthenticationRemoteEntityStore(authenticationRemoteEntityStore: AuthenticationRemoteEntityStoreImpl): AuthenticationRemoteEntityStore {
        return authenticationRemoteEntityStore
    }

    /**
     * Dagger constructs FareMediumRemoteEntityStoreImpl with its own dependencies before calling
     * this.
     */
    @Remote
    @Provides
    @Singleton
    fun providesFareMediumRemoteEntityStore(fareMediumRemoteEntityStore: FareMediumRemoteEntityStoreImpl): FareMediumRemoteEntityStore {
        return fareMediumRemoteEntityStore
    }

    /**
     * FiltersRemoteEntityStore and the NewFiltersRemoteEntityStore bound below are distinct types,
     * each with its own singleton.
     */
    @Remote
    @Provides
    @Singleton
    fun providesFiltersRemoteEntityStore(filtersRemoteEntityStore: FiltersRemoteEntityStoreImpl): FiltersRemoteEntityStore {
        return filtersRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesUserPhotoRemoteEntityStore(userPhotoRemoteEntityStore: UserPhotoRemoteEntityStoreImpl): UserPhotoRemoteEntityStore {
        return userPhotoRemoteEntityStore
    }

    /**
     * Dagger ignores method names, so this provider works without the provides prefix most others
     * use.
     */
    @Remote
    @Provides
    @Singleton
    fun privateKeyRemoteEntityStore(privateKeyRemoteEntityStore: PrivateKeyRemoteEntityStoreImpl): PrivateKeyRemoteEntityStore {
        return privateKeyRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun productsRemoteEntityStore(productsRemoteStore: ProductsRemoteStoreImpl): ProductsRemoteEntityStore {
        return productsRemoteStore
    }

    @Remote
    @Provides
    @Singleton
    fun paymentsRemoteEntityStore(paymentsRemoteEntityStore: PaymentsRemoteEntityStoreImpl): PaymentsRemoteEntityStore {
        return paymentsRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun manageRemoteEntityStore(manageRemoteEntityStore: ManageRemoteEntityStoreImpl): ManageRemoteEntityStore {
        return manageRemoteEntityStore
    }

    /**
     * Binds NotificationSettingsRemoteEntityStore, a type separate from
     * NotificationRemoteEntityStore above.
     */
    @Remote
    @Provides
    @Singleton
    fun providesNotificationSettingsRemoteEntityStore(notificationSettingsRemoteEntityStore: NotificationSettingsRemoteEntityStoreImpl): NotificationSettingsRemoteEntityStore {
        return notificationSettingsRemoteEntityStore
    }

    /**
     * Binds GTFSRemoteEntityStore from the schedules package.
     */
    @Remote
    @Provides
    @Singleton
    fun providesGTFSRemoteEntityStore(gtfsRemoteEntityStore: GTFSRemoteEntityStoreImpl): GTFSRemoteEntityStore {
        return gtfsRemoteEntityStore
    }

    /**
     * The interface comes from the purchase_history package even though its name says order
     * history.
     */
    @Remote
    @Provides
    @Singleton
    fun providesOrderHistoryRemoteEntityStore(orderHistoryRemoteEntityStore: OrderHistoryRemoteEntityStoreImpl): OrderHistoryRemoteEntityStore {
        return orderHistoryRemoteEntityStore
    }

    /**
     * Both types come from the package whose last segment is the capitalised Remote.
     */
    @Remote
    @Provides
    @Singleton
    fun providesSubscriptionsRemoteEntityStore(subscriptionsRemoteEntityStore: SubscriptionsRemoteEntityStoreImpl): SubscriptionsRemoteEntityStore {
        return subscriptionsRemoteEntityStore
    }

    /**
     * The method name says Security, but the key is SecurityQuestionRemoteEntityStore.
     */
    @Remote
    @Provides
    @Singleton
    fun providesSecurityRemoteEntityStore(securityQuestionRemoteEntityStore: SecurityQuestionRemoteEntityStoreImpl): SecurityQuestionRemoteEntityStore {
        return securityQuestionRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesPassesRemoteEntityStore(passesRemoteEntityStore: PassesRemoteEntityStoreImpl): PassesRemoteEntityStore {
        return passesRemoteEntityStore
    }

    /**
     * Binds NewFiltersRemoteEntityStore from the newStoreFilters package.
     */
    @Remote
    @Provides
    @Singleton
    fun providesNewFiltersRemoteEntityStore(filtersRemoteEntityStore: NewFiltersRemoteEntityStoreImpl): NewFiltersRemoteEntityStore {
        return filtersRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesVoucherRedeemRemoteEntityStore(voucherRedeemRemoteEntityStore: VoucherRedeemRemoteEntityStoreImpl): VoucherRedeemRemoteEntityStore {
        return voucherRedeemRemoteEntityStore
    }

    /**
     * The method name says history passes, but the key is TicketHistoryRemoteEntityStore.
     */
    @Remote
    @Provides
    @Singleton
    fun providesHistoryPassesRemoteEntityStore(historyPassesRemoteEntityStore: TicketHistoryRemoteEntityStoreImpl): TicketHistoryRemoteEntityStore {
        return historyPassesRemoteEntityStore
    }

    /**
     * The parameter type is ResendReceiptRemoteRemoteEntityStoreImpl; the key is
     * ResendReceiptRemoteEntityStore.
     */
    @Remote
    @Provides
    @Singleton
    fun providesResendReceiptRemoteEntityStore(resendReceiptRemoteEntityStore: ResendReceiptRemoteRemoteEntityStoreImpl): ResendReceiptRemoteEntityStore {
        return resendReceiptRemoteEntityStore
    }

    /**
     * Both types come from the send_ticket package.
     */
    @Remote
    @Provides
    @Singleton
    fun providesSendPassRemoteEntityStore(sendPassRemoteEntityStore: SendPassRemoteEntityStoreImpl): SendPassRemoteEntityStore {
        return sendPassRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesNativeAppSupportLocalEntityStore(nativeAppSupportRemoteEntityStore: NativeAppSupportRemoteEntityStoreImpl): NativeAppSupportRemoteEntityStore {
        return nativeAppSupportRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesFareCappingRemoteEntityStore(entityStore: FareCappingRemoteEntityStoreImpl): FareCappingRemoteEntityStore {
        return entityStore
    }

    /**
     * Both types come from the ticket_storage package.
     */
    @Remote
    @Provides
    @Singleton
    fun providesTransferPassRemoteEntityStore(transferPassRemoteEntityStore: TransferPassRemoteEntityStoreImpl): TransferPassRemoteEntityStore {
        return transferPassRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesDiscountsRemoteEntityStore(discountRemoteEntityStore: DiscountRemoteEntityStoreImpl): DiscountRemoteEntityStore {
        return discountRemoteEntityStore
    }

    @Remote
    @Provides
    @Singleton
    fun providesCreditPassRemoteEntityStore(creditPassRemoteEntityStore: CreditPassRemoteEntityStoreImpl): CreditPassRemoteEntityStore {
        return creditPassRemoteEntityStore
    }
}
