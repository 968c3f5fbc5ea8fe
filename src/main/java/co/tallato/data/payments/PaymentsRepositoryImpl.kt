/*
 * Exposes the payment, PayPal, wallet, autoload and Incomm retailer operations of the domain
 * repository by forwarding every call unchanged to the injected remote store. The network manager,
 * remote store and local store are all handed to the RepositoryImpl base class. No method here
 * reads or writes the local store, and none adds caching, mapping or error handling of its own.
 * Three call styles are kept as the remote store declares them: RxJava Observables for the older
 * endpoints, Deferred values for the Async methods, and suspend functions returning a Response
 * wrapper for the autoload and Incomm calls.
 */
package co.tallato.data.payments

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.payments.local.PaymentsLocalEntityStore
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Payment repository implementation.
 */
@Singleton
class PaymentsRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteStore: PaymentsRemoteEntityStore,
        @Local localStore: PaymentsLocalEntityStore

) : RepositoryImpl<PaymentsRemoteEntityStore, PaymentsLocalEntityStore>(networkManager, remoteStore, localStore),
        PaymentsRepository {

    /**
     * Get Payments Method
     */
    override fun getPayments(): Observable<Data> {
        // Returns the remote Observable as is, and PaymentsRemoteEntityStoreImpl has already
        // reduced each response to its Data payload.
        return remoteStore.getPayments()
    }

    /**
     * A null organizationUUID is passed on untouched, and the repository puts no default in its
     * place.
     */
    override fun getPaymentMethods(organizationUUID: String?): Observable<Data> {
        return remoteStore.getPaymentMethods(organizationUUID)
    }

    /**
     * Get Payments Method
     */
    override fun getPaymentMethodsAsync(): Deferred<BMResponse> {
        // The Deferred comes straight from the remote store, so the caller must await it to get
        // the BMResponse or to see its failure.
        return remoteStore.getPaymentMethodsAsync()
    }

    /**
     * This follows the same pattern as getPaymentMethodsAsync: nothing is awaited here, and the
     * caller owns the returned Deferred.
     */
    override fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse> {
        return remoteStore.addV2PaymentMethodAsync(postPaymentMethod)
    }

    /**
     * Add Payment Method
     */
    override fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data> {
        return remoteStore.addPaymentMethod(postPaymentMethod)
    }

    /**
     * Delete Payment Method
     */
    override fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse> {
        // Unlike the other Observable methods here, this stream carries the whole BMResponse
        // rather than only its Data.
        return remoteStore.deletePaymentMethod(paymentMethodUuid)
    }

    /**
     * Add Paypal Account
     */
    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> {
        return remoteStore.addPayPalAccount(jsonObject)
    }

    /**
     * Delete Paypal Account
     */
    override fun deletePayPalAccount(payPalToken: String): Observable<Data> {
        return remoteStore.deletePayPalAccount(payPalToken)
    }

    /**
     * Wallet Load Money Configuration
     */
    override fun getWalletLoadMoneyConfiguration(): Observable<Data> {
        // This forwards to getLoadMoneyToWalletConfig, the only method here whose remote
        // counterpart has a different name, which matters when searching for callers.
        return remoteStore.getLoadMoneyToWalletConfig()
    }

    /**
     * Get auto load configuration details
     */
    override suspend fun getAutoLoadConfiguration(): Response<LoadConfig> {
        // Suspends until the remote store returns, then hands back the Response wrapper without
        // inspecting it, so callers handle whatever state it holds.
        return remoteStore.getAutoLoadConfiguration()
    }

    /**
     * Get Autoload for wallet, if any
     */
    override suspend fun getAutoloadForWallet(walletUuid: String): Response<WalletCalendarAutoload> {
        return remoteStore.getAutoloadForWallet(walletUuid)
    }

    /**
     * Set Autoload for wallet
     */
    override suspend fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload> {
        // The caller picks set or update, and the repository does not check whether the wallet
        // already has an autoload before forwarding.
        return remoteStore.setAutoloadForWallet(createWalletAutoload)
    }

    /**
     * Update Autoload for wallet
     */
    override suspend fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload> {
        return remoteStore.updateAutoloadForWallet(createWalletAutoload)
    }

    /**
     * Delete Autoload for wallet
     */
    override suspend fun deleteAutoloadForWallet(walletUuid: String): Response<DeleteAutoload> {
        return remoteStore.deleteAutoloadForWallet(walletUuid)
    }

    /**
     * This returns a Deferred instead of suspending, unlike the neighbouring wallet autoload
     * calls.
     */
    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> {
        return remoteStore.createWalletAsync(wallet)
    }

    /**
     * Coordinates and radius are forwarded exactly as given, with no range check on latitude,
     * longitude or radius.
     */
    override suspend fun getIncommRetailerWithLocation(latitude: Double, longitude: Double, radius: Double, orderUuid: String): Response<IncommStoreListResponse> {
        return remoteStore.getIncommRetailerWithLocation(latitude, longitude, radius, orderUuid)
    }

    override suspend fun getIncommRetailerWithAddress(address: String, radius: Double, orderUuid: String): Response<IncommStoreListResponse> {
        return remoteStore.getIncommRetailerWithAddress(address, radius, orderUuid)
    }

    override suspend fun getIncommBarcodeDetails(orderUuid: String): Response<IncommBarcodeDetail> {
        return remoteStore.getIncommBarcodeDetails(orderUuid)
    }
}
