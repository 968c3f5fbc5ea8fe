/*
 * Binds each repository interface that the domain and SDK layers depend on to one concrete
 * implementation, so consumers inject the interface and never name the implementation class. Every
 * method is a Dagger provider that takes the implementation as a parameter and returns it
 * unchanged as the interface type. Dagger builds the implementation itself, and the method only
 * narrows the type. All bindings carry @Singleton, so within a singleton-scoped component each
 * interface resolves to one shared instance. The module holds no state, and the order of its
 * methods has no effect on the graph.
 */
package co.tallato.di.modules

import co.tallato.data.authentication.AuthenticationRepositoryImpl
import co.tallato.data.credit_pass.CreditPassRepositoryImpl
import co.tallato.data.discount.DiscountRepositoryImpl
import co.tallato.data.fare_capping.FareCappingRepositoryImpl
import co.tallato.data.fare_medium.FareMediumRepositoryImpl
import co.tallato.data.filters.FiltersRespositoryImpl
import co.tallato.data.manage.ManageRepositoryImpl
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl
import co.tallato.data.notification.NotificationRepositoryImpl
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl
import co.tallato.data.passes.PassesRepositoryImpl
import co.tallato.data.payments.PaymentsRepositoryImpl
import co.tallato.data.private_key.PrivateKeyRepositoryImpl
import co.tallato.data.product.ProductRepositoryImpl
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl
import co.tallato.data.schedules.GTFSRepositoryImpl
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl
import co.tallato.data.send_ticket.SendPassRepositoryImpl
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl
import co.tallato.data.userphoto.UserPhotoRepositoryImpl
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.domain.repository.CreditPassRepository
import co.tallato.domain.repository.DiscountRepository
import co.tallato.domain.repository.FareCappingRepository
import co.tallato.domain.repository.FareMediumRepository
import co.tallato.domain.repository.FiltersRepository
import co.tallato.domain.repository.GTFSRepository
import co.tallato.domain.repository.ManageRepository
import co.tallato.domain.repository.NativeAppSupportRepository
import co.tallato.domain.repository.NotificationRepository
import co.tallato.domain.repository.NotificationSettingsRepository
import co.tallato.domain.repository.OrderHistoryRepository
import co.tallato.domain.repository.PassesRepository
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.domain.repository.PrivateKeyRepository
import co.tallato.domain.repository.ProductRepository
import co.tallato.domain.repository.ResendReceiptRepository
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.domain.repository.SendPassRepository
import co.tallato.domain.repository.StoreFiltersRepository
import co.tallato.domain.repository.SubscriptionsRepository
import co.tallato.domain.repository.TicketHistoryRepository
import co.tallato.domain.repository.TransferPassRepository
import co.tallato.domain.repository.UserPhotoRepository
import co.tallato.domain.repository.VoucherRedeemRepository
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {
    /**
     * The scope sits on this interface binding, not on the implementation class, so repeated
     * requests for AuthenticationRepository share one instance. Whether code that injects
     * AuthenticationRepositoryImpl directly gets that same instance depends on how the
     * implementation class itself is scoped. Dagger must be able to create the parameter type,
     * either from an injectable constructor or from another binding.
     */
    @Singleton
    @Provides
    fun providesAuthenticationRepository(authenticationRepository: AuthenticationRepositoryImpl): AuthenticationRepository {
        return authenticationRepository
    }

    @Singleton
    @Provides
    fun providesNotificationRepository(notificationRepository: NotificationRepositoryImpl): NotificationRepository {
        return notificationRepository
    }

    @Singleton
    @Provides
    fun providesFareMediumRepository(fareMediumRepository: FareMediumRepositoryImpl): FareMediumRepository {
        return fareMediumRepository
    }

    @Singleton
    @Provides
    fun providesUserPhotoRepository(userPhotoRepository: UserPhotoRepositoryImpl): UserPhotoRepository {
        return userPhotoRepository
    }

    @Singleton
    @Provides
    fun providesPrivateKeyRepository(privateKeyRepository: PrivateKeyRepositoryImpl): PrivateKeyRepository {
        return privateKeyRepository
    }

    /**
     * Dagger keys bindings on return type and qualifiers, not on method names, so
     * productRepository, paymentsRepository and manageRepository can drop the provides prefix
     * without changing the graph. A second method returning the same interface would fail as a
     * duplicate binding.
     */
    @Singleton
    @Provides
    fun productRepository(productRepository: ProductRepositoryImpl): ProductRepository {
        return productRepository
    }

    @Singleton
    @Provides
    fun paymentsRepository(paymentsRepository: PaymentsRepositoryImpl): PaymentsRepository {
        return paymentsRepository
    }

    @Singleton
    @Provides
    fun manageRepository(manageRepository: ManageRepositoryImpl): ManageRepository {
        return manageRepository
    }

    @Singleton
    @Provides
    fun providesNotificationSettingsRepository(notificationSettingsRepository: NotificationSettingsRepositoryImpl): NotificationSettingsRepository {
        return notificationSettingsRepository
    }

    @Singleton
    @Provides
    fun providesGTFSRepository(gtfsRepository: GTFSRepositoryImpl): GTFSRepository {
        return gtfsRepository
    }

    @Singleton
    @Provides
    fun providesOrderHistoryRepository(orderHistoryRepository: OrderHistoryRepositoryImpl): OrderHistoryRepository {
        return orderHistoryRepository
    }

    @Singleton
    @Provides
    fun providesVoucherRedeemRepository(voucherRedeemRepository: VoucherRedeemRepositoryImpl): VoucherRedeemRepository {
        return voucherRedeemRepository
    }

    /**
     * Dagger binds this by its return type alone, so the method name means nothing to the graph.
     * Renaming it leaves the graph unchanged, but changing the return type does not.
     */
    @Singleton
    @Provides
    fun provides(subscriptionsRepository: SubscriptionsRepositoryImpl): SubscriptionsRepository {
        return subscriptionsRepository
    }

    @Singleton
    @Provides
    fun providesSecurityQuestions(securityQuestionRepository: SecurityQuestionRepositoryImpl): SecurityQuestionRepository {
        return securityQuestionRepository
    }

    @Singleton
    @Provides
    fun providesPassesRepository(passesRepository: PassesRepositoryImpl): PassesRepository {
        return passesRepository
    }

    /**
     * StoreFiltersRepository and FiltersRepository are separate interfaces with separate
     * implementations, so both bindings coexist, and injecting one never yields the other's
     * implementation.
     */
    @Singleton
    @Provides
    fun providesStoreFiltersRepository(filtersRepository: NewFiltersRepositoryImpl): StoreFiltersRepository {
        return filtersRepository
    }

    @Singleton
    @Provides
    fun providesFiltersRepository(filtersRepository: FiltersRespositoryImpl): FiltersRepository {
        return filtersRepository
    }

    @Singleton
    @Provides
    fun providesTicketHistoryRepository(ticketHistoryRepository: TicketHistoryRepositoryImpl): TicketHistoryRepository {
        return ticketHistoryRepository
    }

    @Singleton
    @Provides
    fun providesSendPassRepository(sendPassRepository: SendPassRepositoryImpl): SendPassRepository {
        return sendPassRepository
    }

    @Singleton
    @Provides
    fun providesResendReceiptRepository(resendReceiptRepository: ResendReceiptRepositoryImpl): ResendReceiptRepository {
        return resendReceiptRepository
    }

    @Singleton
    @Provides
    fun providesNativeAppSupportRepository(nativeAppSupportRepository: NativeAppSupportRepositoryImpl): NativeAppSupportRepository {
        return nativeAppSupportRepository
    }

    /**
     * Bound to FareCappingRepositoryImpl, separately from the FareMediumRepository binding above,
     * and each of the two interfaces keeps its own singleton instance.
     */
    @Singleton
    @Provides
    fun providesFareCappingRepository(fareMediumRepository: FareCappingRepositoryImpl): FareCappingRepository {
        return fareMediumRepository
    }
    /**
     * IdentifiersRepository, and UserAccountRepository below, come from the SDK data package
     * rather than the domain layer. They are bound the same way and shared as singletons alongside
     * the app's own repositories.
     */
    @Singleton
    @Provides
    fun providesIdentifiersRepository(identifiersRepository: IdentifiersRepositoryImpl):IdentifiersRepository{
        return identifiersRepository
    }
    @Singleton
    @Provides
    fun providesTransferPassRepository(transferPassRepository: TransferPassRepositoryImpl):TransferPassRepository{
        return transferPassRepository
    }

    @Provides
    @Singleton
    fun providesUserAccountRepository(userAccountRepository: UserAccountRepositoryImpl):UserAccountRepository{
        return userAccountRepository
    }

    @Provides
    @Singleton
    fun providesDiscountRepository(discountRepository: DiscountRepositoryImpl):DiscountRepository{
        return discountRepository
    }

    @Provides
    @Singleton
    fun providesCreditPassRepository(creditPassRepository: CreditPassRepositoryImpl): CreditPassRepository{
        return creditPassRepository
    }

}
